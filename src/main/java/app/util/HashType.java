/*
 * Enumerates two hash choices, each carrying an algorithm name string in type.
 */
package app.util;

public enum HashType {

    ENC_TYPE_MD5("MD5"),
    ENC_TYPE_SHA256("SHA-256");

    public final String type;

    HashType(final String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

}
