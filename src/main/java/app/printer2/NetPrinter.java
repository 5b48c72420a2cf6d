/*
 * Network printer entry whose address and port are set after construction.
 */
package app.printer2;

public final class NetPrinter extends PrinterDevice
{
	public String address;
	public int port;
	
	public NetPrinter(String name)
	{
		super(name);
	}
}
