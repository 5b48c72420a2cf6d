/*
 * Serves two roles depending on the constructor. Built from a WifiScanContext, normally once
 * through getInstance, it combines dead-reckoning fixes from native code with location SDK
 * updates. In that role getLocation starts the shared DR sensor holder and registers for SDK
 * updates, getDrLocation polls the native DR array and picks between it and the last SDK result,
 * and shutdown tears both down. Built with no arguments, the same Object fields hold drawable id
 * arrays that getTintList scans to map a drawable id to a tint list. Each role casts the fields to
 * its own types, so one role's methods throw ClassCastException on the other role's instance.
 */
package app.device;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;

import com.luck.picture.lib.R;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.walkBikeDr.dr.TencentDrJni;

import java.util.Locale;

public final class LocationProvider {

    /**
     * Set once by getInstance under the class lock; volatile so the unlocked first check in
     * getInstance sees a fully constructed provider.
     */
    public static volatile LocationProvider instance;
    // current dead-reckoning result; drawable ids in the tint-list instance
    public Object drResult;
    // TencentLocationManager; drawable ids in the tint-list instance
    public final Object locationManager;
    // LocationCallbackAdapter for SDK updates; drawable ids in the tint-list instance
    public final Object listener;
    // shared ObjectWrapper holding the DR sensors; drawable ids in the tint-list instance
    public final Object poolHolder;
    // WifiScanContext; drawable ids in the tint-list instance
    public final Object config;
    // last SDK location; drawable ids in the tint-list instance
    public Object lastResult;

    // the fields hold drawable id lists when this instance supplies tint lists
    public LocationProvider() {
        this.poolHolder = new int[]{
                R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha,
                R.drawable.abc_ab_share_pack_mtrl_alpha
        };
        // Ids in this array get the theme's colorControlNormal list in getTintList.
        this.locationManager = new int[]{
                R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
                R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        };
        this.config = new int[]{
                R.drawable.abc_textfield_activated_mtrl_alpha,
                R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
                R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
                R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl
        };
        this.lastResult = new int[]{
                R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
                R.drawable.abc_menu_hardkey_panel_mtrl_mult
        };
        // Ids in this array get the abc_tint_default color list in getTintList.
        this.drResult = new int[]{
                R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material
        };
        // Ids in this array get the checkable-button color list in getTintList.
        this.listener = new int[]{
                R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                        R.drawable.abc_btn_check_material_anim,
                        R.drawable.abc_btn_radio_material_anim
        };
    }

    public LocationProvider(final WifiScanContext context) {
        // Both results start as the shared LocationState.NONE; getDrLocation replaces drResult
        // with a fresh object on its first call, so NONE itself is never updated in place by this
        // class.
        this.lastResult = this.drResult = LocationState.NONE;
        this.listener = new LocationCallbackAdapter(this);
        this.config = context;
        final Context applicationContext = context.context;
        // The DR sensor holder is shared by every provider through ObjectWrapper.instance and is
        // created lazily with double-checked locking; the null-context check runs only when the
        // holder does not exist yet.
        if (ObjectWrapper.instance == null) {
            synchronized (ObjectWrapper.class) {
                if (ObjectWrapper.instance == null) {
                    if (applicationContext == null) {
                        throw new NullPointerException("context is null");
                    }
                    final ObjectWrapper wrapper = new ObjectWrapper(0);
                    wrapper.target = new DrSensorHolder(applicationContext);
                    ObjectWrapper.instance = wrapper;
                }
            }
        }
        this.poolHolder = ObjectWrapper.instance;
        this.locationManager = TencentLocationManager.getInstance(context.context);
    }

    /**
     * Creates the provider on the first call only; later calls ignore their argument, so the first
     * caller's scan context is the one kept.
     */
    public static LocationProvider getInstance(final WifiScanContext wifiScanContext) {
        if (LocationProvider.instance == null) {
            synchronized (LocationProvider.class) {
                if (LocationProvider.instance == null) {
                    LocationProvider.instance = new LocationProvider(wifiScanContext);
                }
            }
        }
        return LocationProvider.instance;
    }

    /**
     * Linear scan that stops at the first match; an empty array gives false, and a null array
     * throws NullPointerException.
     */
    public static boolean contains(final int[] array, final int value) {
        for (int length = array.length, i = 0; i < length; ++i) {
            if (array[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a four-entry button tint. Disabled gets the disabled colorButtonNormal; pressed and
     * focused get colorControlHighlight composited over baseColor; the empty state set gets
     * baseColor. ColorStateList returns the color of the first spec that matches, so EMPTY_STATE
     * must stay last or it would shadow the other three.
     */
    public static ColorStateList createColorStateList(final Context context, final int baseColor) {
        final int[] array = new int[4];
        final int highlight = tint.ThemeColors.getThemeColor(context, R.attr.colorControlHighlight);
        array[0] = tint.ThemeColors.getDisabledThemeColor(context, R.attr.colorButtonNormal);
        final int[][] array2 = new int[4][];
        array2[0] = tint.ThemeColors.DISABLED_STATE;
        array2[1] = tint.ThemeColors.PRESSED_STATE;
        array[1] = colors.ColorBlend.composite(highlight, baseColor);
        array2[2] = tint.ThemeColors.FOCUSED_STATE;
        array[2] = colors.ColorBlend.composite(highlight, baseColor);
        array2[3] = tint.ThemeColors.EMPTY_STATE;
        array[3] = baseColor;
        return new ColorStateList(array2, array);
    }

    /**
     * Builds a three-layer rating drawable: the full star as background, the half star as
     * secondaryProgress and a horizontally repeating full star as progress. For example, if
     * sizeRes resolves to 24 px, a star is reused as-is only when it is a BitmapDrawable exactly
     * 24 by 24; otherwise it is drawn into a new 24 by 24 ARGB_8888 bitmap.
     */
    public static LayerDrawable createRatingDrawable(final tint.DrawableStore store, final Context context, final int sizeRes) {
        final int dimensionPixelSize = context.getResources().getDimensionPixelSize(sizeRes);
        final Drawable starDrawable = store.getDrawable(context, R.drawable.abc_star_black_48dp);
        final Drawable halfStarDrawable = store.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        final BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        if (starDrawable instanceof BitmapDrawable && starDrawable.getIntrinsicWidth() == dimensionPixelSize && starDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            final BitmapDrawable bitmapDrawable3 = (BitmapDrawable) starDrawable;
            // The progress layer wraps the same bitmap in its own BitmapDrawable, so the tile mode
            // set below does not change the background layer.
            bitmapDrawable = new BitmapDrawable(bitmapDrawable3.getBitmap());
            bitmapDrawable2 = bitmapDrawable3;
        }
        else {
            final Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            starDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            starDrawable.draw(canvas);
            bitmapDrawable2 = new BitmapDrawable(bitmap);
            bitmapDrawable = new BitmapDrawable(bitmap);
        }
        // Repeating along X makes the star bitmap repeat across whatever width the progress layer
        // is drawn at.
        bitmapDrawable.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable bitmapDrawable4;
        if (halfStarDrawable instanceof BitmapDrawable && halfStarDrawable.getIntrinsicWidth() == dimensionPixelSize && halfStarDrawable.getIntrinsicHeight() == dimensionPixelSize) {
            bitmapDrawable4 = (BitmapDrawable) halfStarDrawable;
        }
        else {
            final Bitmap bitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            final Canvas canvas2 = new Canvas(bitmap2);
            halfStarDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStarDrawable.draw(canvas2);
            bitmapDrawable4 = new BitmapDrawable(bitmap2);
        }
        final LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
                bitmapDrawable2, bitmapDrawable4, bitmapDrawable
        });
        // The ids let progress-style views find each layer by android.R.id; indices follow the
        // order of the array above.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Mutates first when the support check allows it, so the color filter does not spread to other
     * drawables that share the same constant state. A null mode falls back to the default tint
     * mode.
     */
    public static void tintDrawable(Drawable drawable, final int color, PorterDuff.Mode mode) {
        if (tint.DrawableSupport.canSafelyMutate(drawable)) {
            drawable = drawable.mutate();
        }
        if (mode == null) {
            mode = tint.TintFilters.DEFAULT_MODE;
        }
        drawable.setColorFilter(tint.TintFilters.getFilter(color, mode));
    }


    /**
     * Returns -1 without touching sensors when the scan context has no location listener.
     * Otherwise it returns the DR holder's start result, or -999 if start throws. It registers for
     * SDK updates every 1000 ms with GPS allowed only when the holder reports running after the
     * start attempt.
     */
    public int getLocation(final int requestCode) {
        if (((WifiScanContext) this.config).locationListener != null) {
            final ObjectWrapper objectWrapper = (ObjectWrapper) this.poolHolder;
            int result = -999;
            try {
                result = ((DrSensorHolder) objectWrapper.target).start(requestCode);
            }
            catch (Exception ignored) {
            }
            if (((DrSensorHolder) ((ObjectWrapper) this.poolHolder).target).running) {
                final TencentLocationRequest create = TencentLocationRequest.create();
                create.setInterval(1_000L);
                create.setAllowGPS(true);
                final int registered = ((TencentLocationManager) this.locationManager).requestLocationUpdates(create, (LocationCallbackAdapter) this.listener);
                if (logging.Logger.enabled) {
                    logging.Logger.log("SDK", "register " + registered);
                }
            }
            return result;
        }
        return -1;
    }

    /**
     * Reads the native DR array only while the holder is running. When it is not, gp stays null,
     * the first index in the try block throws, the catch logs, and drLocation keeps its default
     * fields. The layout read below is time, latitude, longitude, altitude, accuracy, bearing,
     * speed, provider flag, an entry at index 8, then quality at index 9.
     */
    public LocationState getDrLocation() {
        final DrSensorHolder drSensorHolder = (DrSensorHolder) ((ObjectWrapper) this.poolHolder).target;
        double[] gp;
        if (!drSensorHolder.running) {
            gp = null;
        }
        else {
            gp = TencentDrJni.gp();
        }
        // Points inside GeoRegion are converted by CoordinateConverter and written back into gp;
        // points outside keep the raw native values, and a null gp skips this step.
        if (gp != null && GeoRegion.contains(gp[1], gp[2])) {
            final Location location = new Location("gps");
            location.setLatitude(gp[1]);
            location.setLongitude(gp[2]);
            final double[] array = new double[2];
            geo.CoordinateConverter.convert(location, array);
            gp[1] = array[0];
            gp[2] = array[1];
        }
        final DrLocation drLocation = new DrLocation();
        try {
            drLocation.time = (long) gp[0];
            drLocation.latitude = gp[1];
            drLocation.longitude = gp[2];
            drLocation.altitude = gp[3];
            drLocation.accuracy = gp[4];
            drLocation.bearing = gp[5];
            drLocation.speed = gp[6];
            // Provider flag 1.0 maps to gps and 0.0 to fused; any other value maps to unknown.
            if (gp[7] == 1.0) {
                drLocation.provider = "gps";
            }
            else if (gp[7] == 0.0) {
                drLocation.provider = "fused";
            }
            else {
                drLocation.provider = "unknown";
            }
            final double reserved = gp[8];
            drLocation.quality = gp[9];
        }
        catch (Exception e) {
            if (logging.Logger.enabled) {
                logging.Logger.error("q8", "build dr loc obj err");
            }
        }
        // The first call builds a fresh state whose fields hold out-of-range markers (latitude
        // -91, longitude -181, accuracy -1, time -1) and then merges the DR fix into it. Later
        // calls merge into that same object.
        if (this.drResult == LocationState.NONE) {
            final LocationState locationState = new LocationState();
            locationState.extra = ObserverHub.EMPTY_EXTRA;
            locationState.latitude = -91.0;
            locationState.longitude = -181.0;
            locationState.altitude = -9999.0f;
            locationState.accuracy = -1.0f;
            locationState.bearing = -1.0f;
            locationState.speed = -1.0f;
            locationState.time = -1L;
            locationState.update(drLocation);
            this.drResult = locationState;
        }
        else {
            ((LocationState) this.drResult).update(drLocation);
        }
        if (logging.Logger.enabled) {
            logging.Logger.log("DR", "update" + String.format(Locale.ENGLISH, ",%d,%s,%.6f,%.6f,%.1f,%.1f,%.1f,%.1f", ((LocationState) this.drResult).status, ((LocationState) this.drResult).getProvider(), ((LocationState) this.drResult).getLatitude(), ((LocationState) this.drResult).getLongitude(), ((LocationState) this.drResult).getAltitude(), ((LocationState) this.drResult).getAccuracy(), ((LocationState) this.drResult).getBearing(), ((LocationState) this.drResult).getSpeed()));
        }
        // Selection order: a DR state with status 0 wins and yields a copy of the last SDK result
        // updated with the DR fix; otherwise an SDK result with status 0 yields a plain copy;
        // otherwise the shared NONE. Callers get a new LocationState, not lastResult itself.
        if (((LocationState) this.drResult).status == 0) {
            if (logging.Logger.enabled) {
                logging.Logger.log("TxDR", "callback,DR");
            }
            final LocationState locationState = new LocationState((LocationState) this.lastResult);
            locationState.update(drLocation);
            return locationState;
        }
        if (((LocationState) this.lastResult).status == 0) {
            if (logging.Logger.enabled) {
                logging.Logger.log("TxDR", "callback,SDK");
            }
            return new LocationState((LocationState) this.lastResult);
        }
        if (logging.Logger.enabled) {
            logging.Logger.log("TxDR", "callback,ERR");
        }
        return LocationState.NONE;
    }

    /**
     * Always removes the SDK listener, then stops DR only while the holder is running, so a repeat
     * call does only the SDK removal. DR teardown runs in this order: sensor listener, hub
     * observer, worker entry, worker thread with a 200 ms wait, the named calculation thread, then
     * queued messages including code 4002.
     */
    public void shutdown() {
        ((TencentLocationManager) this.locationManager).removeUpdates((LocationCallbackAdapter) this.listener);
        final DrSensorHolder drSensorHolder = (DrSensorHolder) ((ObjectWrapper) this.poolHolder).target;
        if (!drSensorHolder.running) {
            return;
        }
        MiscUtils.logTagged("DR", "shutdown");
        drSensorHolder.sensorManager.unregisterListener(drSensorHolder.sensorListener);
        ((HubObservable) ObserverHub.getInstance().observers).deleteObserver(drSensorHolder.observer);
        final ArFilter filter = drSensorHolder.filter;
        final DrSensorListener sensorListener = drSensorHolder.sensorListener;
        // Both worker calls hold the filter's lock, so they cannot interleave with other code that
        // takes the same lock.
        synchronized ((byte[]) filter.lock) {
            ((WorkerThread) filter.worker).remove(sensorListener);
        }
        final ArFilter currentFilter = drSensorHolder.filter;
        synchronized ((byte[]) currentFilter.lock) {
            ((WorkerThread) currentFilter.worker).quit(200L);
            HandlerThreadUtil.releaseThread("th_loc_calculate", 200L);
        }
        app.message.MessageSender.clear(drSensorHolder.sensorListener);
        app.message.MessageSender.removeMessages(drSensorHolder.sensorListener, 4_002);
        // Clearing running last makes later getDrLocation calls skip the native read and later
        // shutdown calls return early.
        drSensorHolder.sensorListener = null;
        drSensorHolder.running = false;
    }

    /**
     * Checks fixed drawable ids first, then the id arrays set by the no-argument constructor, and
     * returns null when nothing matches. Because the arrays come after the fixed ids, an id
     * matched earlier never reaches them. It must run on a tint-role instance; on a location
     * provider the array casts throw.
     */
    public ColorStateList getTintList(final Context context, final int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return resources.ColorLists.load(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return resources.ColorLists.load(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            final int[][] array = new int[3][];
            final int[] array2 = new int[3];
            final ColorStateList thumbList = tint.ThemeColors.getThemeColorList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list supplies its own disabled and default colors; otherwise the
            // disabled color is derived from the theme attribute. Checked always uses
            // colorControlActivated, and EMPTY_STATE goes last as the fallback.
            if (thumbList != null && thumbList.isStateful()) {
                // The assignment inside the call stores DISABLED_STATE as the first spec and also
                // queries the list with it; 0 is returned if no color matches.
                array2[0] = thumbList.getColorForState(array[0] = tint.ThemeColors.DISABLED_STATE, 0);
                array[1] = tint.ThemeColors.CHECKED_STATE;
                array2[1] = tint.ThemeColors.getThemeColor(context, R.attr.colorControlActivated);
                array[2] = tint.ThemeColors.EMPTY_STATE;
                array2[2] = thumbList.getDefaultColor();
            }
            else {
                array[0] = tint.ThemeColors.DISABLED_STATE;
                array2[0] = tint.ThemeColors.getDisabledThemeColor(context, R.attr.colorSwitchThumbNormal);
                array[1] = tint.ThemeColors.CHECKED_STATE;
                array2[1] = tint.ThemeColors.getThemeColor(context, R.attr.colorControlActivated);
                array[2] = tint.ThemeColors.EMPTY_STATE;
                array2[2] = tint.ThemeColors.getThemeColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(array, array2);
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(context, tint.ThemeColors.getThemeColor(context, R.attr.colorButtonNormal));
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            // With base color 0 the default state is fully transparent, while pressed and focused
            // still show the highlight composited over it.
            return createColorStateList(context, 0);
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createColorStateList(context, tint.ThemeColors.getThemeColor(context, R.attr.colorAccent));
        }
        if (resId == R.drawable.abc_spinner_mtrl_am_alpha || resId == R.drawable.abc_spinner_textfield_background_material) {
            return resources.ColorLists.load(context, R.color.abc_tint_spinner);
        }
        if (contains((int[]) this.locationManager, resId)) {
            return tint.ThemeColors.getThemeColorList(context, R.attr.colorControlNormal);
        }
        if (contains((int[]) this.drResult, resId)) {
            return resources.ColorLists.load(context, R.color.abc_tint_default);
        }
        if (contains((int[]) this.listener, resId)) {
            return resources.ColorLists.load(context, R.color.abc_tint_btn_checkable);
        }
        if (resId == R.drawable.abc_seekbar_thumb_material) {
            return resources.ColorLists.load(context, R.color.abc_tint_seek_thumb);
        }
        return null;
    }
}
