/*
 * Thin wrappers over android.system.Os for closing and rewinding a raw descriptor; both throw
 * ErrnoException instead of IOException.
 */
package exif;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

/**
 * File-descriptor helpers for reading and writing image metadata in place.
 */
public final class ExifFiles {
    private ExifFiles() {
    }

    public static void close(FileDescriptor fd) throws ErrnoException {
        Os.close(fd);
    }

    /** Moves fd back to its start so the image can be read again. */
    public static void rewind(FileDescriptor fd) throws ErrnoException {
        // Offset 0 from SEEK_SET puts the next read or write at the first byte.
        Os.lseek(fd, 0, android.system.OsConstants.SEEK_SET);
    }
}
