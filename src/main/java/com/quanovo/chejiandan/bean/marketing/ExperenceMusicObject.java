/*
 * Describes one music entry by id, name, sort key and a music string, plus a mutable play flag.
 */
package com.quanovo.chejiandan.bean.marketing;

public class ExperenceMusicObject {

    private String id;
    private String music;
    private String name;
    private String sortID;
    /**
     * Starts false on every new instance. setPlay is the only setter in this class, and it changes
     * only this flag.
     */
    private boolean isPlay = false;

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public String getId() {
        return id;
    }

    public String getMusic() {
        return music;
    }

    public String getName() {
        return name;
    }

    public String getSortID() {
        return sortID;
    }

}
