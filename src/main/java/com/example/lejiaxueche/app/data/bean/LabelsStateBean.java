/*
 * A label with a selected state; labels is fixed by the constructor, while selected alone can
 * change later through setSelected.
 */
package com.example.lejiaxueche.app.data.bean;

public class LabelsStateBean {
    private String labels;
    private boolean selected;

    public LabelsStateBean(String labels, boolean selected) {
        this.labels = labels;
        this.selected = selected;
    }

    public String getLabels() {
        return labels;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
