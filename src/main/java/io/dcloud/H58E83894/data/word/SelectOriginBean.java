/*
 * Holds one selectable filter: an id and a name fixed at construction, plus a select flag that is
 * the only mutable field.
 */
package io.dcloud.H58E83894.data.word;

/**
 * A filter of the review list.
 */
public class SelectOriginBean {

    private int id;
    private String name;
    private boolean select;

    public SelectOriginBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Delegates to the two-argument constructor, then sets select; the shorter constructor leaves
     * it false.
     */
    public SelectOriginBean(int id, String name, boolean select) {
        this(id, name);
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
