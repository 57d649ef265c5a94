package quavoza.candycam.candyselfiecamera.component;

/**
 * Told by a CandyStickerView1 what the user does with it.
 */
public interface CandyStickerView1$OperationListener {
    /**
     * The delete handle was tapped.
     */
    void onDeleteClick();

    /**
     * A sticker not in edit mode was touched.
     */
    void onEdit(CandyStickerView1 sticker);

    /**
     * A touch on the sticker started moving it.
     */
    void onTop(CandyStickerView1 sticker);
}
