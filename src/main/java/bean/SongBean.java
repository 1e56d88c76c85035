/*
 * Serializable record of one song, used by both playback and downloads and written to disk in the
 * saved download list. Identity is the id alone, because equals and hashCode ignore every other
 * field. Two objects for the same song therefore match in lists and sets. The audio and cover file
 * names are derived from the title.
 */
package bean;

import java.io.Serializable;

public class SongBean implements Serializable {
    /**
     * Kept fixed so that saved download lists still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    public String id;
    public String title;
    public String image;
    public String artist;
    public String duration;
    public String downloadUrl;
    public String location;
    public String fileName;
    public int progress;
    // 1 downloading, 2 downloaded, 3 failed
    public int downloadStats;
    public int soFarBytes;
    public int channel;
    public boolean isLocal;
    public long realduration;
    private String listenUrl;

    public SongBean(String id, String title, String image, String artist, String duration,
                    String listenUrl, String fileName, boolean isLocal) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.artist = artist;
        this.duration = duration;
        this.listenUrl = listenUrl;
        this.fileName = fileName;
        this.isLocal = isLocal;
    }

    public String getListenUrl() {
        return listenUrl;
    }

    public String getValidFileName() {
        return validName() + ".mp3";
    }

    public String getValidCoverName() {
        return validName() + ".jpg";
    }

    // the title with the characters a file name can't hold replaced
    private String validName() {
        // Each of \ / : * ? " < > | # % becomes an underscore, so "Song: One" turns into "Song_
        // One".
        String name = title == null ? "" : title.replaceAll("[\\\\/:*?\"<>|#%]", "_");
        // An empty or missing title falls back to the id; a null id gives "null".
        return name.isEmpty() ? String.valueOf(id) : name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SongBean)) {
            return false;
        }
        SongBean other = (SongBean) o;
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
