package app.printer2;

public final class GenericPrinter extends PrinterDevice
{
	public int type;
	public String address;
	public String model;
	
	/**
	 * Returns address instead of name, so toString shows the address too.
	 */
	@Override
    public final String getName()
	{
		return this.address;
	}
}
