package io.dcloud.H58E83894.ui.live.data;

/**
 * A file the teacher shares in the live room. fileStatus 0 is not downloaded, 1 downloading and 2
 * downloaded (localPath then holds the local path).
 */
public class FileData {

    private String id;
    private String name;
    /** Download URL. */
    private String file;
    private int fileStatus;
    private String localPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
