/*
 * Stores the most recent ParamStore it is handed, overwriting any earlier one, and does nothing
 * else.
 */
package config;

import app.params.ParamCallback;
import app.params.ParamStore;

/**
 * A result receiver that keeps what it is handed and does nothing else: used where a screen is
 * opened for a result that the caller does not act on (its list refreshes through events instead),
 * and as a placeholder slot in MultiModeHelper.
 */
public final class ConfigHolder implements ParamCallback {
    /**
     * Stays null until the first callback arrives.
     */
    public ParamStore last;

    @Override
    public void onParamsReady(ParamStore store) {
        last = store;
    }
}
