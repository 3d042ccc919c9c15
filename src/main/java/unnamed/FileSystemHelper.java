package unnamed;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

import calrarel.CalraRel;

public class FileSystemHelper {
    /**
     * URL of the photo directory, read from a system property; collectEntries compares it with
     * each listed directory path and shows photosDirectoryName on a match.
     */
    String photosDirectory;
    String photosDirectoryName;
    /**
     * Same URL and name pair for the memory card; it is checked after the photo directory, so if
     * both URLs match one path the memory-card name wins.
     */
    String memoryCardDirectory;
    String memoryCardDirectoryName;
    /**
     * Created by getInstance and dropped by staticSuperCleaningRoutine.
     */
    private static FileSystemHelper instance;

    static {
        CalraRel.classLoaded("hw");
    }

    /**
     * Private, so instances come only from getInstance; the properties are read once here, when
     * the singleton is built.
     */
    private FileSystemHelper() {
        this.photosDirectory = System.getProperty("fileconn.dir.photos");
        this.photosDirectoryName = System.getProperty("fileconn.dir.photos.name");
        // An empty display name is stored as null, so a matching directory then gets a null
        // display name rather than an empty one.
        if (this.photosDirectoryName != null && this.photosDirectoryName.length() == 0) {
            this.photosDirectoryName = null;
        }
        this.memoryCardDirectory = System.getProperty("fileconn.dir.memorycard");
        this.memoryCardDirectoryName = System.getProperty("fileconn.dir.memorycard.name");
        if (this.memoryCardDirectoryName != null && this.memoryCardDirectoryName.length() == 0) {
            this.memoryCardDirectoryName = null;
        }
    }

    public FileEntry getRootEntry() {
        // The root pseudo-directory, whose children are the file system roots rather than the
        // contents of an opened directory.
        final FileEntry entry = new FileEntry("file:///", "File", true);
        entry.children = this.listEntries(entry.getPath(), entry);
        return entry;
    }

    public FileEntry getEntry(final String path, final String name) {
        FileEntry entry;
        if (path == null) {
            entry = new FileEntry("file:///", "File", true);
        } else if (path.toLowerCase().equals("file:///")) {
            entry = new FileEntry(path, "File", true);
        } else {
            entry = new FileEntry(path, name, true);
        }
        // Children are listed eagerly, so this call throws the underlying I/O error if the
        // directory cannot be opened.
        entry.children = this.listEntries(entry.getPath(), entry);
        return entry;
    }

    public FileEntry[] listEntries(final String path, final FileEntry entry) {
        try {
            FileConnection fileConnection = null;
            // The root URL has no directory to open, so the registry roots are listed instead; the
            // comparison ignores case.
            if (path.toLowerCase().equals("file:///")) {
                return this.collectEntries(FileSystemRegistry.listRoots(), path, false);
            }
            try {
                // Mode 1 is Connector.READ; the finally block closes the connection even when
                // list() throws, and a failing close is swallowed so it cannot replace the real
                // outcome.
                fileConnection = (FileConnection) Connector.open(path, 1);
                return this.collectEntries(fileConnection.list(), path, true);
            } finally {
                try {
                    if (fileConnection != null) {
                        ((Connection) fileConnection).close();
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable thrown) {
            // Any checked IOException or runtime error leaves this method unchanged and
            // undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a whole file into memory; throws FileAccessException for an unreadable file and
     * FileTooLargeException for one of 2 MiB or more.
     */
    public byte[] readFile(final FileEntry entry) {
        try {
            // Null entries, parent links, directories and entries without a path all yield null
            // without opening a connection.
            if (entry == null) {
                return null;
            }
            if (entry.isParentLink()) {
                return null;
            }
            if (entry.isDirectory()) {
                return null;
            }
            if (entry.getPath() == null) {
                return null;
            }
            FileConnection fileConnection = null;
            InputStream openInputStream = null;
            try {
                fileConnection = (FileConnection) Connector.open(entry.getPath(), 1);
                if (!fileConnection.canRead()) {
                    throw new FileAccessException();
                }
                final long fileSize = fileConnection.fileSize();
                // 2097152 bytes is 2 MiB; larger files are refused before any buffer is allocated,
                // which also keeps the int cast below from overflowing.
                if (fileSize >= 2097152L) {
                    throw new FileTooLargeException(fileSize);
                }
                // A reported size of 0 or less returns null rather than an empty array.
                if (fileSize <= 0L) {
                    return null;
                }
                openInputStream = fileConnection.openInputStream();
                final byte[] buffer = new byte[(int) fileSize];
                int i = 0;
                // read may return fewer bytes than asked, so i advances until the buffer is full;
                // a 5000-byte file read as 4096 then 904 ends at i = 5000. End of stream before
                // that returns null.
                while (i < buffer.length) {
                    final int read = openInputStream.read(buffer, i, buffer.length - i);
                    if (read < 0) {
                        return null;
                    }
                    i += read;
                }
                return buffer;
            } finally {
                // The stream is closed before the connection, and each close has its own try so
                // one failure does not skip the other.
                try {
                    if (openInputStream != null) {
                        openInputStream.close();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (fileConnection != null) {
                        ((Connection) fileConnection).close();
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the file if it is missing, then writes data from the start of the file; throws
     * FileAccessException if the file cannot be written.
     */
    public void writeFile(final String path, final byte[] data) {
        try {
            // A null path or null data writes nothing and returns silently.
            if (path == null) {
                return;
            }
            if (data == null) {
                return;
            }
            FileConnection fileConnection = null;
            DataOutputStream dataOutputStream = null;
            try {
                // Mode 3 is Connector.READ_WRITE, needed both to create a missing file and to
                // write to it.
                fileConnection = (FileConnection) Connector.open(path, 3);
                if (!fileConnection.exists()) {
                    fileConnection.create();
                }
                if (!fileConnection.canWrite()) {
                    throw new FileAccessException();
                }
                dataOutputStream = new DataOutputStream(fileConnection.openOutputStream());
                dataOutputStream.write(data, 0, data.length);
                dataOutputStream.flush();
                dataOutputStream.close();
            } finally {
                try {
                    if (dataOutputStream != null) {
                        dataOutputStream.close();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (fileConnection != null) {
                        ((Connection) fileConnection).close();
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Names ending in '/' become directories with URL basePath + name and the slash dropped from
     * the display name; other names become files shown as listed. An empty enumeration gives null.
     */
    private FileEntry[] collectEntries(final Enumeration enumeration, final String basePath, final boolean fromConnection) {
        final ObjectList entries = new ObjectList();
        while (enumeration.hasMoreElements()) {
            final String name = (String) enumeration.nextElement();
            if (name.charAt(name.length() - 1) == '/') {
                String displayName = name.substring(0, name.length() - 1);
                if (basePath != null) {
                    // The full URL basePath + name must equal the property URL exactly, including
                    // case and the trailing slash.
                    if (this.photosDirectory != null && new StringBuffer(String.valueOf(basePath)).append(name).toString().equals(this.photosDirectory)) {
                        displayName = this.photosDirectoryName;
                    }
                    if (this.memoryCardDirectory != null && new StringBuffer(String.valueOf(basePath)).append(name).toString().equals(this.memoryCardDirectory)) {
                        displayName = this.memoryCardDirectoryName;
                    }
                } else {
                    if (this.photosDirectory != null && (new StringBuffer("file:///").append(name).toString().equals(this.photosDirectory) || new StringBuffer("file://localhost/").append(name).toString().equals(this.photosDirectory))) {
                        displayName = this.photosDirectoryName;
                    }
                    if (this.memoryCardDirectory != null && (new StringBuffer("file:///").append(name).toString().equals(this.memoryCardDirectory) || new StringBuffer("file://localhost/").append(name).toString().equals(this.memoryCardDirectory))) {
                        displayName = this.memoryCardDirectoryName;
                    }
                }
                String prefix = "file:///";
                if (basePath != null) {
                    prefix = basePath;
                }
                if (!basePath.toLowerCase().equals("file:///")) {
                    entries.add(new FileEntry(new StringBuffer(String.valueOf(prefix)).append(name).toString(), displayName, true));
                } else if (AppController.deviceType == 0) {
                    // Skip the memory card root when it is listed under its own name
                    try {
                        // Skips the entry only when its display name became the memory-card name
                        // and its raw name equals that name with or without a trailing slash; a
                        // null displayName throws here and the catch adds the entry.
                        if (!displayName.equals(this.memoryCardDirectoryName) || (!name.equals(this.memoryCardDirectoryName) && !name.equals(new StringBuffer(String.valueOf(this.memoryCardDirectoryName)).append("/").toString()))) {
                            entries.add(new FileEntry(new StringBuffer(String.valueOf(prefix)).append(name).toString(), displayName, true));
                        }
                    } catch (Throwable e) {
                        entries.add(new FileEntry(new StringBuffer(String.valueOf(prefix)).append(name).toString(), displayName, true));
                    }
                } else {
                    entries.add(new FileEntry(new StringBuffer(String.valueOf(prefix)).append(name).toString(), displayName, true));
                }
            } else {
                String prefix = "file:///";
                if (basePath != null) {
                    prefix = basePath;
                }
                final FileEntry entry = new FileEntry(new StringBuffer(String.valueOf(prefix)).append(name).toString(), name, false);
                // Files whose FileEntry type is 0 are left out; directories never reach this test.
                if (entry.getType() == 0) {
                    continue;
                }
                entries.add(entry);
            }
        }
        FileEntry[] result;
        if (entries.size() > 0) {
            result = new FileEntry[entries.size()];
            for (int i = 0; i < result.length; ++i) {
                result[i] = (FileEntry) entries.get(i);
            }
        } else {
            // An empty listing yields null, not a zero-length array, so a FileEntry's children may
            // be null.
            result = null;
        }
        if (result != null) {
            // Move directories in front of files
            for (int j = 0; j < result.length; ++j) {
                if (!result[j].isDirectory()) {
                    int k;
                    for (k = j + 1; k < result.length; ++k) {
                        if (result[k].isDirectory()) {
                            final FileEntry swap = result[j];
                            result[j] = result[k];
                            result[k] = swap;
                            break;
                        }
                    }
                    if (k >= result.length) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static FileSystemHelper getInstance() {
        // Built on the first call; the system properties are read then and not again until
        // staticSuperCleaningRoutine clears the instance.
        if (FileSystemHelper.instance == null) {
            FileSystemHelper.instance = new FileSystemHelper();
        }
        return FileSystemHelper.instance;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hw");
    }

    public static void staticSuperCleaningRoutine() {
        // Clearing the singleton makes the next getInstance build a new one and read the
        // properties again.
        FileSystemHelper.instance = null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t) in methods
        // that must return a value.
        throw (T) thrown;
    }
}
