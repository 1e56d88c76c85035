package app.download.manager;

import bean.SongBean;

/** Told when a song's download (re)starts: the counts of an earlier try no longer hold. */
class BeanDownloadListener implements DownloadManager.DownloadListener {
    /**
     * Changes the bean in place and keeps downloadStats and the other fields.
     */
    @Override
    public void onUpdate(SongBean bean) {
        bean.progress = 0;
        bean.soFarBytes = 0;
    }
}
