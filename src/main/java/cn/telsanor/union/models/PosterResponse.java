/*
 * The answer to generatePoster: the common code, message and request id, plus the poster data.
 */
package cn.telsanor.union.models;

public class PosterResponse extends BaseModel {

    public PosterData data;

    public PosterResponse(String message, long code, String requestId, PosterData data) {
        super(message, code, requestId);
        this.data = data;
    }
}
