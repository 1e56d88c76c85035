/*
 * Bus message that a song list changed. The tests expect updateBeans to post type 2.
 */
package bean;

public class BeanListEvent {
    public int type;

    public BeanListEvent(int type) {
        this.type = type;
    }
}
