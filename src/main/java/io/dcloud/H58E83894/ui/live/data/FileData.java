package io.dcloud.H58E83894.ui.live.data;

/**
 * 直播间老师发的一份资料。fileStatus 0 未下载，1 下载中，2 已下载（localPath 为本地路径）
 */
public class FileData {

    private String id;
    private String name;
    /** 下载地址 */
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
