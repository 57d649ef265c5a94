/*
 * Top-level object written to and read from the layouts file, pairing the layout categories with
 * the sticker categories.
 */
package quavoza.candycam.candyselfiecamera.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CandyLayoutDefMain implements Serializable {
    public ArrayList categories;
    public ArrayList stickerCategories;

    public CandyLayoutDefMain(ArrayList categories, ArrayList stickerCategories) {
        this.categories = categories;
        this.stickerCategories = stickerCategories;
    }
}
