/*
 * Two link kinds, each carrying the lowercase string held in value.
 */
package cn.telsanor.union.enums;

public enum LinkType {
    H5("h5"), Mini("mini");

    public final String value;

    private LinkType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
