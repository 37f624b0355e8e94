/*
 * Plain serializable holder of a route entry made of id, location and obj strings. The three
 * constructors cover full, id-less and empty creation, and toString prints all three fields.
 */
package com.welmenix.bocaf.source.bean;

import java.io.Serializable;

public class RouteBean implements Serializable {

    private static final long serialVersionUID = 1377553261954396908L;

    private String            id;
    private String            location;
    private String            obj;

    public RouteBean(final String id, final String location, final String obj) {
        super();
        this.id = id;
        this.location = location;
        this.obj = obj;
    }

    /**
     * Leaves id null; callers that need one set it later with setId.
     */
    public RouteBean(final String location, final String obj) {
        super();
        this.location = location;
        this.obj = obj;
    }

    /**
     * All three fields start null, to be filled through the setters.
     */
    public RouteBean() {
        super();
    }

    @Override
    public String toString() {
        return "RouteBean [id=" + id + ", location=" + location + ", obj=" + obj + "]";
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(final String location) {
        this.location = location;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(final String obj) {
        this.obj = obj;
    }

    /**
     * Static accessor that exposes the serialization version constant.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
