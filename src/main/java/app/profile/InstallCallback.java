/*
 * Declares the two calls made about a baseline-profile install: its result code with optional
 * data, and a diagnostic-compressed notice.
 */
package app.profile;

import java.io.Serializable;

/** Told how installing the app's baseline profile went (result codes 1 to 11). */
public interface InstallCallback {
    void onInstallResult(int resultCode, Serializable data);

    void onDiagnosticCompressed();
}
