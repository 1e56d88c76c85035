package bean;

public class DownloadEvent {
    // 0 started, 1 progress, 2 finished, 3 failed
    public int status;
    public int progress;
    /**
     * soBytes counts the bytes received so far. progress runs from 0 to 100.
     */
    public int soBytes;
    public SongBean bean;
}
