package quavoza.candycam.candyselfiecamera.utility;

/**
 * Receives the result of a background job, such as a decoded bitmap.
 */
public interface CandyICallBack {
    void onResult(Object obj);
}
