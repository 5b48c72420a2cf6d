package app.device;

/** Root of the classes that only hold shared constants and tables. */
public abstract class ConstantsBase {
}
