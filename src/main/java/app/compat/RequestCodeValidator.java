package app.compat;

/**
 * Implemented by activities that want to check a permission request code before the request
 * is made (for example, to reject codes that do not fit in 16 bits).
 */
public interface RequestCodeValidator {
    void validateRequestPermissionsRequestCode(int requestCode);
}
