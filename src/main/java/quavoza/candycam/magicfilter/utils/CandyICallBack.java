package quavoza.candycam.magicfilter.utils;

/**
 * Receives a result produced off the main thread, e.g. a filtered Bitmap.
 */
public interface CandyICallBack {
    void onResult(Object result);
}
