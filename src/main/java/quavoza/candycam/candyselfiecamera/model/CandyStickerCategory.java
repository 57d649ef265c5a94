/*
 * A sticker group with a numeric id and a name; the default store creates one with id 1 and an
 * empty stickers list.
 */
package quavoza.candycam.candyselfiecamera.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CandyStickerCategory implements Serializable {
    public Integer id;
    public String name;
    public ArrayList stickers;

    public CandyStickerCategory(Integer id, String name, ArrayList stickers) {
        this.id = id;
        this.name = name;
        this.stickers = stickers;
    }
}
