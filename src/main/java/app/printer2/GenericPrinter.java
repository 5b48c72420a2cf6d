package app.printer2;

public final class GenericPrinter extends PrinterDevice
{
	public int type;
	public String address;
	public String model;
	/** Network printers only: the IP address and raw port (9100 by default) to connect to. */
	public String ip;
	public int port = 9100;
	
	/**
	 * Returns address instead of name, so toString shows the address too.
	 */
	@Override
    public final String getName()
	{
		return this.address;
	}
}
