/*
 * Base for printer entries. toString returns getName, so a subclass that overrides getName also
 * changes the displayed text.
 */
package app.printer2;

public abstract class PrinterDevice
{
	public String name;
	
	public PrinterDevice(String name)
	{
		this.name = name;
	}
	
	public PrinterDevice()
	{}
	
	public String getName()
	{
		return this.name;
	}
	
	@Override
	public final String toString()
	{
		return getName();
	}
}
