/*
 * Bus message asking AdManager to play list, starting at index.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import bean.SongBean;

public class PlayEvent {
    public List<SongBean> list = new ArrayList<>();
    public int index;
}
