/*
 * Builds, at application start, an index of fifteen numbered asset folders and one preview
 * drawable for each folder, and keeps both on the Application object so any component holding the
 * application context can read them. onCreate first sets the default font for Calligraphy and then
 * calls loadAssets. loadAssets lists each folder into its own list and gathers those lists in
 * folder order into folderLists. It then decodes the file at index 1 of every folder and copies
 * the results into drawableList. Index i of drawableList and entry i of folderLists both belong to
 * asset folder "i".
 */
package quavoza.candycam.candyselfiecamera.ui;

import android.app.Application;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import quavoza.candycam.candyselfiecamera.R;
import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends Application {

    /**
     * Holds the fifteen file-name lists in folder order, so folderLists.get(5) is the listing of
     * asset folder "5"; it stays empty when listing any folder throws.
     */
    public ArrayList folderLists;
    /**
     * Decoded drawables in folder order, one per folder; an entry is null when
     * Drawable.createFromStream cannot decode its file.
     */
    public ArrayList drawableList;
    /**
     * Each list is a mutable ArrayList copy of the names that AssetManager.list returned for one
     * folder.
     */
    public ArrayList folder0Files, folder1Files, folder2Files, folder3Files, folder4Files, folder5Files,
            folder6Files, folder7Files, folder8Files, folder9Files, folder10Files, folder11Files, folder12Files, folder13Files, folder14Files;
    /**
     * Fixed at fifteen slots, one per folder "0" through "14", and the copy loop into drawableList
     * reads every slot.
     */
    Drawable[] drawables = new Drawable[15];

    // Lists the files of the asset folders "0".."14" and loads the second file of each as a drawable.
    public void loadAssets() {
        // New lists on each call keep entries from an earlier load from being appended a second
        // time.
        folderLists = new ArrayList();
        drawableList = new ArrayList<>();
        try {
            // AssetManager.list returns names relative to the folder, which is why the open calls
            // below prefix the folder name and a slash.
            String[] fileName0 = getAssets().list("0");
            String[] fileName1 = getAssets().list("1");
            String[] fileName2 = getAssets().list("2");
            String[] fileName3 = getAssets().list("3");
            String[] fileName4 = getAssets().list("4");
            String[] fileName5 = getAssets().list("5");
            String[] fileName6 = getAssets().list("6");
            String[] fileName7 = getAssets().list("7");
            String[] fileName8 = getAssets().list("8");
            String[] fileName9 = getAssets().list("9");
            String[] fileName10 = getAssets().list("10");
            String[] fileName11 = getAssets().list("11");
            String[] fileName12 = getAssets().list("12");
            String[] fileName13 = getAssets().list("13");
            String[] fileName14 = getAssets().list("14");

            folder0Files = new ArrayList<>(Arrays.asList(fileName0));
            folder1Files = new ArrayList<>(Arrays.asList(fileName1));
            folder2Files = new ArrayList<>(Arrays.asList(fileName2));
            folder3Files = new ArrayList<>(Arrays.asList(fileName3));
            folder4Files = new ArrayList<>(Arrays.asList(fileName4));
            folder5Files = new ArrayList<>(Arrays.asList(fileName5));
            folder6Files = new ArrayList<>(Arrays.asList(fileName6));
            folder7Files = new ArrayList<>(Arrays.asList(fileName7));
            folder8Files = new ArrayList<>(Arrays.asList(fileName8));
            folder9Files = new ArrayList<>(Arrays.asList(fileName9));
            folder10Files = new ArrayList<>(Arrays.asList(fileName10));
            folder11Files = new ArrayList<>(Arrays.asList(fileName11));
            folder12Files = new ArrayList<>(Arrays.asList(fileName12));
            folder13Files = new ArrayList<>(Arrays.asList(fileName13));
            folder14Files = new ArrayList<>(Arrays.asList(fileName14));


            // Added in folder order, so a list's position in folderLists equals its folder number.
            folderLists.add(folder0Files);
            folderLists.add(folder1Files);
            folderLists.add(folder2Files);
            folderLists.add(folder3Files);
            folderLists.add(folder4Files);
            folderLists.add(folder5Files);
            folderLists.add(folder6Files);
            folderLists.add(folder7Files);
            folderLists.add(folder8Files);
            folderLists.add(folder9Files);
            folderLists.add(folder10Files);
            folderLists.add(folder11Files);
            folderLists.add(folder12Files);
            folderLists.add(folder13Files);
            folderLists.add(folder14Files);


        } catch (IOException e) {
            // A listing failure is only logged, and folderLists is left empty.
            e.printStackTrace();
        }

        try {
            // Each folder must list at least two names because index 1 is read; for example, a
            // listing of [a.png, b.png] opens "0/b.png", while a one-name listing throws
            // IndexOutOfBoundsException, which this IOException catch does not handle.
            InputStream ims0 = getAssets().open("0" + "/" + folder0Files.get(1));
            InputStream ims1 = getAssets().open("1" + "/" + folder1Files.get(1));
            InputStream ims2 = getAssets().open("2" + "/" + folder2Files.get(1));
            InputStream ims3 = getAssets().open("3" + "/" + folder3Files.get(1));
            InputStream ims4 = getAssets().open("4" + "/" + folder4Files.get(1));
            InputStream ims5 = getAssets().open("5" + "/" + folder5Files.get(1));
            InputStream ims6 = getAssets().open("6" + "/" + folder6Files.get(1));
            InputStream ims7 = getAssets().open("7" + "/" + folder7Files.get(1));
            InputStream ims8 = getAssets().open("8" + "/" + folder8Files.get(1));
            InputStream ims9 = getAssets().open("9" + "/" + folder9Files.get(1));
            InputStream ims10 = getAssets().open("10" + "/" + folder10Files.get(1));
            InputStream ims11 = getAssets().open("11" + "/" + folder11Files.get(1));
            InputStream ims12 = getAssets().open("12" + "/" + folder12Files.get(1));
            InputStream ims13 = getAssets().open("13" + "/" + folder13Files.get(1));
            InputStream ims14 = getAssets().open("14" + "/" + folder14Files.get(1));

            // createFromStream reads each stream fully while decoding, so the streams can be
            // closed right after these fifteen calls.
            drawables[0] = Drawable.createFromStream(ims0, null);
            drawables[1] = Drawable.createFromStream(ims1, null);
            drawables[2] = Drawable.createFromStream(ims2, null);
            drawables[3] = Drawable.createFromStream(ims3, null);
            drawables[4] = Drawable.createFromStream(ims4, null);
            drawables[5] = Drawable.createFromStream(ims5, null);
            drawables[6] = Drawable.createFromStream(ims6, null);
            drawables[7] = Drawable.createFromStream(ims7, null);
            drawables[8] = Drawable.createFromStream(ims8, null);
            drawables[9] = Drawable.createFromStream(ims9, null);
            drawables[10] = Drawable.createFromStream(ims10, null);
            drawables[11] = Drawable.createFromStream(ims11, null);
            drawables[12] = Drawable.createFromStream(ims12, null);
            drawables[13] = Drawable.createFromStream(ims13, null);
            drawables[14] = Drawable.createFromStream(ims14, null);
            // The drawables are built, so their streams are closed.
            for (InputStream ims : new InputStream[]{ims0, ims1, ims2, ims3, ims4, ims5, ims6, ims7,
                    ims8, ims9, ims10, ims11, ims12, ims13, ims14}) {
                ims.close();
            }


            // Reached only when every open and close above succeeded; any IOException skips this
            // loop and leaves drawableList empty.
            for (int i = 0; i < 15; i++) {
                drawableList.add(drawables[i]);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the default font is
        // registered before the first layout is inflated.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/HelveticaNeueLTStd-Th.otf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()
        );

        // Runs on the main thread, so all fifteen folders are listed and decoded before the first
        // screen appears.
        loadAssets();


    }

}
