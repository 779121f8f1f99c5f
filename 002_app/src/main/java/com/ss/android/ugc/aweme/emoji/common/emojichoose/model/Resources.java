/*
 * Serializable model for one emoji or sticker resource. It maps display name, icon, id, resource
 * URL and version from JSON, and also holds optional and type fields that have no annotation.
 * Identity is the id alone: equals and hashCode ignore every other field, so two entries with the
 * same id collapse into one in hash sets and maps.
 */
package com.ss.android.ugc.aweme.emoji.common.emojichoose.model;

import X.SerializedName;

import java.io.Serializable;

public class Resources implements Serializable {

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("icon_url")
    public String iconUrl;

    @SerializedName("id")
    public long id;
    /**
     * Unlike the fields around them, optional and type have no serialized-name annotation.
     */
    public int optional;

    @SerializedName("resource_url")
    public String resourceUrl;
    public String type;

    @SerializedName("version")
    public String version;

    /**
     * Any Resources with the same id is equal, including a subclass instance, whatever its name,
     * URLs or version.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Resources)) {
            return false;
        }
        Resources other = (Resources) o;
        return this.id == other.getId();
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public long getId() {
        return this.id;
    }

    public int getOptional() {
        return this.optional;
    }

    public String getResourceUrl() {
        return this.resourceUrl;
    }

    public String getType() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Hashes the decimal text of the id, so equal ids always hash alike and this stays consistent
     * with equals; for example, id 42 hashes as the string "42".
     */
    @Override
    public int hashCode() {
        return String.valueOf(this.id).hashCode();
    }

    public void setDisplayName(String str) {
        this.displayName = str;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public void setId(long j) {
        this.id = j;
    }

    public void setOptional(int i) {
        this.optional = i;
    }

    public void setResourceUrl(String str) {
        this.resourceUrl = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setVersion(String str) {
        this.version = str;
    }
}
