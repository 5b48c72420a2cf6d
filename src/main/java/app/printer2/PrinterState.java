/*
 * Mutable set of printer condition flags, all false at first, plus a raw status code; toString
 * lists every field for logging.
 */
package app.printer2;

public final class PrinterState
{
	public boolean isOpenCover = false;
	public boolean isJampPaper = false;
	public boolean isOutOfPaper = false;
	public boolean isNoCarbon = false;
	public boolean isPausePrint = false;
	public boolean isPrinting = false;
	/**
	 * Never assigned here, so it stays 0 until a caller sets it.
	 */
	public int status;
	public boolean otherError = false;
	
	@Override
	public final String toString()
	{
		return "PrinterState{status=" + status +
				", isOpenCover=" + isOpenCover +
				", isJampPaper=" + isJampPaper +
				", isOutOfPaper=" + isOutOfPaper +
				", isNoCarbon=" + isNoCarbon +
				", isPausePrint=" + isPausePrint +
				", isPrinting=" + isPrinting +
				", otherError=" + otherError +
				'}';
	}
}
