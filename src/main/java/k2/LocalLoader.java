/*
 * Serves images bundled with the app in one of two modes chosen by the constructor. Asset mode
 * reads file Uris under android_asset through an asset Fetcher. Resource mode turns an Integer
 * resource id into an android.resource Uri and hands it to another loader. A non-null resources
 * field is what selects resource mode, in both handles and load.
 */
package k2;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

import app.loader.ModelLoader;

/**
 * 读取应用自带的图片：
 * 用 AssetManager 构造时处理 file:///android_asset/ 开头的 Uri；
 * 用 Resources 构造时处理资源 id（Integer），换成 android.resource:// Uri 后交给 uriLoader。
 */
public class LocalLoader implements ModelLoader {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final int kind;
    private final AssetManager assetManager;
    private final AssetFetcherFactory assetFactory;
    private final Resources resources;
    private final ModelLoader uriLoader;

    public LocalLoader(int kind, AssetManager assetManager, AssetFetcherFactory assetFactory) {
        this.kind = kind;
        this.assetManager = assetManager;
        this.assetFactory = assetFactory;
        this.resources = null;
        this.uriLoader = null;
    }

    public LocalLoader(Resources resources, ModelLoader uriLoader) {
        this.kind = -1;
        this.assetManager = null;
        this.assetFactory = null;
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean handles(Object model) {
        if (resources != null) {
            // Resource mode accepts any Integer, provided a Uri loader was given.
            return model instanceof Integer && uriLoader != null;
        }
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        List<String> segments = uri.getPathSegments();
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && !segments.isEmpty()
                && "android_asset".equals(segments.get(0));
    }

    @Override
    public Object load(Object model) throws IOException {
        if (resources != null) {
            int id = (Integer) model;
            try {
                Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                        + resources.getResourcePackageName(id) + '/'
                        + resources.getResourceTypeName(id) + '/'
                        + resources.getResourceEntryName(id));
                return uriLoader.load(uri);
            } catch (Resources.NotFoundException e) {
                // An id with no matching resource yields null instead of an exception.
                return null;
            }
        }
        String path = model.toString().substring(ASSET_PREFIX.length());
        return FetchSupport.fetch(assetFactory.fetcherForAsset(assetManager, path));
    }
}
