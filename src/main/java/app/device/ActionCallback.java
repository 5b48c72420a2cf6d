package app.device;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Background jobs of a reflow.
 * <ul>
 * <li>kind 1, ActionCallback(tag, 1, config): tidies the reflow's cache directory: files older
 * than config.getEndTime() ms are deleted, then the oldest files go until the directory holds
 * at most config.getSize() bytes. The file being written is kept.</li>
 * <li>kind 2, ActionCallback(reflow, names): uploads the named files of the cache directory
 * that exist and hold data. The first name is the file being written; an offline reflow
 * (state 3) is still appending to it, so it is skipped there.</li>
 * </ul>
 */
public final class ActionCallback implements Runnable {
    public final int kind;
    public final String tag;
    public final CacheEntry config;
    public final ArrayList<String> names;

    public ActionCallback(String tag, int kind, CacheEntry config) {
        this.tag = tag;
        this.kind = kind;
        this.config = config;
        this.names = null;
    }

    public ActionCallback(ReflowImpl reflow, ArrayList<String> names) {
        this.tag = reflow.getTag();
        this.kind = 2;
        this.config = reflow.config;
        this.names = names;
    }

    @Override
    public void run() {
        try {
            if (kind == 1) {
                trimCacheDir();
            } else if (kind == 2) {
                uploadNamedFiles();
            }
        } catch (Throwable t) {
            ScanSettings.e(tag, "reflow job " + kind + " error.", t);
        }
    }

    private void trimCacheDir() {
        File[] files = new File(config.getCacheDir()).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        String writing = config.getUniqueKey();
        long now = System.currentTimeMillis();
        long maxAge = config.getEndTime();
        long total = 0;
        ArrayList<File> kept = new ArrayList<>();
        for (File file : files) {
            if (!file.isFile() || file.getName().equals(writing)) {
                continue;
            }
            if (maxAge > 0 && now - file.lastModified() > maxAge) {
                file.delete();
                continue;
            }
            kept.add(file);
            total += file.length();
        }
        long maxSize = config.getSize();
        for (int i = 0; maxSize > 0 && total > maxSize && i < kept.size(); i++) {
            File oldest = kept.get(i);
            total -= oldest.length();
            oldest.delete();
        }
        if (MiscUtils.isLogEnabled()) {
            ScanSettings.d(tag, "trim cache dir: files=" + kept.size() + ", bytes=" + total);
        }
    }

    private void uploadNamedFiles() {
        if (names == null) {
            return;
        }
        String dir = config.getCacheDir();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            if (name == null || name.length() == 0 || (i == 0 && config.getState() == 3)) {
                continue;
            }
            File file = new File(name).isAbsolute() ? new File(name) : new File(dir, name);
            if (file.isFile() && file.length() > 0) {
                new FileUploadTask(config, file, null, tag).run();
            }
        }
    }
}
