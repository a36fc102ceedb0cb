package com.galvarix.kingclient.db;

/**
 * One stored user: the ID that is checked in, a key, a note and the date of the last check-in.
 */
public class XunyeeUser {

    private String userId;
    private String key;
    private String note;
    private String checkinDate;

    public String getUserId() {
        return userId;
    }

    public String getKey() {
        return key;
    }

    public String getNote() {
        return note;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCheckinDate(String checkinDate) {
        this.checkinDate = checkinDate;
    }
}
