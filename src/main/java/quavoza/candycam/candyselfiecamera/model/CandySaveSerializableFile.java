/*
 * Stores the layout and sticker categories in one private app file through Java serialization,
 * behind a lazily created single instance. loadLayouts reads the file and falls back to built-in
 * defaults when reading fails or yields nothing. On the first successful read of the process it
 * merges saved custom layouts into fresh defaults, and it writes the result back each time.
 * loadLayoutsByCategory trims that result to one categoryId after it has been saved, so the file
 * keeps the full set.
 */
package quavoza.candycam.candyselfiecamera.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class CandySaveSerializableFile {
    /**
     * Created on the first getInstance call. The migrated flag lives on this instance, so the
     * merge happens once per process.
     */
    private static CandySaveSerializableFile instance = null;
    private final String fileName = "FramesList";
    /**
     * Set after the first load replaces or merges the file's content with defaults; later loads
     * return what was read.
     */
    private boolean migrated;

    private CandySaveSerializableFile() {
    }

    public static CandySaveSerializableFile getInstance() {
        if (instance == null) {
            instance = new CandySaveSerializableFile();
        }
        return instance;
    }

    /**
     * Builds eleven built-in layouts on a 450-unit scale into ld and adds them as the single
     * "Grid" category. Each layout's categoryId equals its number of frames. For example, id 4
     * splits 450x450 into four 225x225 quarters with categoryId 4, and id 2 stacks two 450x300
     * frames into 450x600 with categoryId 2. The thumbnail ids are digit-only strings, which is
     * how mergeWithDefaults recognizes these layouts as built-in.
     */
    private void addDefaultLayouts(ArrayList ld, ArrayList categories) {
        ArrayList list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 450.0f, 600.0f, 0));
        ld.add(new CandyLayoutDefinition(0, list, null, "2130837746", 450.0f, 600.0f, 1));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 450.0f, 450.0f, 0));
        ld.add(new CandyLayoutDefinition(1, list, null, "2130837742", 450.0f, 450.0f, 1));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 225.0f, 225.0f, 2130837776));
        list.add(new CandyFrame(225.0f, 0.0f, 225.0f, 225.0f, 2130837777));
        list.add(new CandyFrame(0.0f, 225.0f, 225.0f, 225.0f, 2130837778));
        list.add(new CandyFrame(225.0f, 225.0f, 225.0f, 225.0f, 2130837779));
        ld.add(new CandyLayoutDefinition(4, list, null, "2130837748", 450.0f, 450.0f, 4));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 450.0f, 300.0f, 2130837780));
        list.add(new CandyFrame(0.0f, 300.0f, 450.0f, 300.0f, 2130837781));
        ld.add(new CandyLayoutDefinition(2, list, null, "2130837749", 450.0f, 600.0f, 2));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 300.0f, 450.0f, 2130837782));
        list.add(new CandyFrame(300.0f, 0.0f, 300.0f, 450.0f, 2130837783));
        ld.add(new CandyLayoutDefinition(3, list, null, "2130837750", 600.0f, 450.0f, 2));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 150.0f, 150.0f, 2130837784));
        list.add(new CandyFrame(150.0f, 0.0f, 150.0f, 150.0f, 2130837785));
        list.add(new CandyFrame(300.0f, 0.0f, 150.0f, 150.0f, 2130837786));
        list.add(new CandyFrame(0.0f, 150.0f, 150.0f, 150.0f, 2130837787));
        list.add(new CandyFrame(150.0f, 150.0f, 150.0f, 150.0f, 2130837788));
        list.add(new CandyFrame(300.0f, 150.0f, 150.0f, 150.0f, 2130837789));
        list.add(new CandyFrame(0.0f, 300.0f, 150.0f, 150.0f, 2130837790));
        list.add(new CandyFrame(150.0f, 300.0f, 150.0f, 150.0f, 2130837791));
        list.add(new CandyFrame(300.0f, 300.0f, 150.0f, 150.0f, 2130837792));
        ld.add(new CandyLayoutDefinition(5, list, null, "2130837751", 450.0f, 450.0f, 9));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 150.0f, 450.0f, 2130837793));
        list.add(new CandyFrame(150.0f, 0.0f, 150.0f, 450.0f, 2130837794));
        list.add(new CandyFrame(300.0f, 0.0f, 150.0f, 450.0f, 2130837795));
        ld.add(new CandyLayoutDefinition(6, list, null, "2130837752", 450.0f, 450.0f, 3));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 300.0f, 300.0f, 2130837796));
        list.add(new CandyFrame(300.0f, 0.0f, 150.0f, 150.0f, 2130837797));
        list.add(new CandyFrame(300.0f, 150.0f, 150.0f, 150.0f, 2130837798));
        list.add(new CandyFrame(300.0f, 300.0f, 150.0f, 150.0f, 2130837799));
        list.add(new CandyFrame(150.0f, 300.0f, 150.0f, 150.0f, 2130837800));
        list.add(new CandyFrame(0.0f, 300.0f, 150.0f, 150.0f, 2130837801));
        ld.add(new CandyLayoutDefinition(7, list, null, "2130837753", 450.0f, 450.0f, 6));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 225.0f, 150.0f, 2130837761));
        list.add(new CandyFrame(0.0f, 150.0f, 225.0f, 150.0f, 2130837762));
        list.add(new CandyFrame(0.0f, 300.0f, 225.0f, 150.0f, 2130837763));
        list.add(new CandyFrame(0.0f, 450.0f, 225.0f, 150.0f, 2130837764));
        list.add(new CandyFrame(225.0f, 0.0f, 225.0f, 300.0f, 2130837765));
        list.add(new CandyFrame(225.0f, 300.0f, 225.0f, 300.0f, 2130837766));
        ld.add(new CandyLayoutDefinition(8, list, null, "2130837743", 450.0f, 600.0f, 6));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 300.0f, 150.0f, 2130837767));
        list.add(new CandyFrame(300.0f, 0.0f, 150.0f, 300.0f, 2130837768));
        list.add(new CandyFrame(150.0f, 300.0f, 300.0f, 150.0f, 2130837769));
        list.add(new CandyFrame(0.0f, 150.0f, 150.0f, 300.0f, 2130837770));
        list.add(new CandyFrame(150.0f, 150.0f, 150.0f, 150.0f, 2130837771));
        ld.add(new CandyLayoutDefinition(9, list, null, "2130837744", 450.0f, 450.0f, 5));
        list = new ArrayList();
        list.add(new CandyFrame(0.0f, 0.0f, 150.0f, 150.0f, 2130837772));
        list.add(new CandyFrame(150.0f, 0.0f, 150.0f, 150.0f, 2130837773));
        list.add(new CandyFrame(300.0f, 0.0f, 150.0f, 450.0f, 2130837774));
        list.add(new CandyFrame(0.0f, 150.0f, 300.0f, 300.0f, 2130837775));
        ld.add(new CandyLayoutDefinition(10, list, null, "2130837745", 450.0f, 450.0f, 4));
        categories.add(new CandyLayoutDefinitionCategory("Grid", ld));
    }

    /**
     * synchronized together with saveLayouts, so a read and a write on this instance do not
     * interleave.
     */
    public synchronized CandyLayoutDefMain loadLayouts(Context context) {
        CandyLayoutDefMain ld = null;
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(this.fileName);
            ObjectInputStream is = new ObjectInputStream(fis);
            ld = (CandyLayoutDefMain) is.readObject();
            is.close();
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (ld == null) {
                ld = this.createDefaultMain(context);
            } else {
                if(!this.migrated) {
                    this.migrated = true;
                    ld = this.createDefaultMain(context);
                }
            }

            this.saveLayouts(context, ld);
            return ld;
        }

        if(ld == null) {
            ld = createDefaultMain(context);
        } else if(!migrated) {
            // The first read of a run takes the built-in layouts fresh from the code.
            migrated = true;
            ld = mergeWithDefaults(context, ld);
        }

        // Saving on every load keeps the file in step with the merged or default result returned
        // to the caller.
        saveLayouts(context, ld);
        return ld;
    }

    /**
     * Builds a fresh default structure with one layout category and one sticker category that has
     * id 1 and an empty list.
     */
    private CandyLayoutDefMain createDefaultMain(Context context) {
        ArrayList cats = new ArrayList();
        addDefaultLayouts(new ArrayList(), cats);

        ArrayList stickerCats = new ArrayList();
        stickerCats.add(new CandyStickerCategory(1, "smiley sticker", new ArrayList()));

        return new CandyLayoutDefMain(cats, stickerCats);
    }

    /**
     * Starts from fresh defaults and matches saved categories to default ones by name. Saved
     * built-in layouts, whose thumbResId is a resource id, are dropped for the fresh ones.
     */
    private CandyLayoutDefMain mergeWithDefaults(Context context, CandyLayoutDefMain savedDef) {
        CandyLayoutDefMain defMain = createDefaultMain(context);
        // Collects the saved layouts whose thumbResId is not a resource id, which are the custom
        // ones.
        ArrayList savedLds = new ArrayList();
        ArrayList categories = savedDef.categories;
        for (int i = 0; i < categories.size(); i++) {
            CandyLayoutDefinitionCategory cat = (CandyLayoutDefinitionCategory) categories.get(i);

            ArrayList layouts = cat.layouts;
            savedLds.addAll(layouts);

            for (int j = 0; j < layouts.size(); j++) {
                CandyLayoutDefinition ld = (CandyLayoutDefinition) layouts.get(j);
                // remove matches by identity, as CandyLayoutDefinition does not override equals,
                // so it removes the object added just above.
                if (TextUtils.isDigitsOnly(ld.thumbResId)) {
                    savedLds.remove(ld);
                }
            }

            for (int k = 0; k < defMain.categories.size(); k++) {
                if (((CandyLayoutDefinitionCategory) defMain.categories.get(k)).name.equals(((CandyLayoutDefinitionCategory) categories.get(i)).name)) {
                    ((CandyLayoutDefinitionCategory) defMain.categories.get(k)).layouts.addAll(0, savedLds);
                    break;
                }
            }
        }

        return defMain;
    }

    /**
     * Reloads through loadLayouts, which also saves, then filters the returned object. A
     * categoryId from 1 to 9 filters, and any other value returns all layouts. With the defaults,
     * 4 keeps layouts 4 and 10, both of which have four frames.
     */
    public CandyLayoutDefMain loadLayoutsByCategory(Context context, int categoryId) {
        CandyLayoutDefMain ld = loadLayouts(context);
        if(categoryId > 0 && categoryId < 10) {
            filterByCategoryId(ld, categoryId);
        }

        return ld;
    }

    /**
     * Replaces each category's layouts with the matches and drops categories that end up empty,
     * changing ld in place.
     */
    private void filterByCategoryId(CandyLayoutDefMain ld, int categoryId) {
        ArrayList tmpCats = new ArrayList();
        for (int i = 0; i < ld.categories.size(); i++) {
            CandyLayoutDefinitionCategory cat = (CandyLayoutDefinitionCategory) ld.categories.get(i);

            ArrayList layouts = cat.layouts;
            ArrayList tmpList = new ArrayList();
            for (int j = 0; j < layouts.size(); j++) {
                CandyLayoutDefinition candyLayoutDef = (CandyLayoutDefinition) layouts.get(j);
                if (candyLayoutDef.categoryId == categoryId) {
                    tmpList.add(candyLayoutDef);
                }
            }

            cat.layouts = tmpList;
            if(tmpList.size() > 0) {
                tmpCats.add(cat);
            }
        }
        ld.categories = tmpCats;
    }

    /**
     * Overwrites the file in MODE_PRIVATE. Write failures are only printed, so callers get no
     * signal.
     */
    public synchronized void saveLayouts(Context context, CandyLayoutDefMain ld) {
        try {
            FileOutputStream fos = context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(ld);
            os.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
