/*
 * Holds one search result as four independent Strings: its own id, a description, and two separate
 * place ids, google_place_id and accu_place_id. Nothing here links the two place ids or checks
 * them against each other, and each one is null until set, so a reader must handle either being
 * absent.
 */
package com.teldetro.weatheralarms.Models.GenericModels;

public class SearchModel {
    private String id;
    private String google_place_id;
    private String description;
    private String accu_place_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoogle_place_id() {
        return google_place_id;
    }

    public void setGoogle_place_id(String google_place_id) {
        this.google_place_id = google_place_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccu_place_id() {
        return accu_place_id;
    }

    public void setAccu_place_id(String accu_place_id) {
        this.accu_place_id = accu_place_id;
    }
}
