/*
 * A named group of layouts, as shown and filtered by the layout store; layouts holds
 * CandyLayoutDefinition objects.
 */
package quavoza.candycam.candyselfiecamera.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CandyLayoutDefinitionCategory implements Serializable {
    public ArrayList layouts;
    public String name;

    public CandyLayoutDefinitionCategory(String name, ArrayList layouts) {
        this.name = name;
        this.layouts = layouts;
    }
}
