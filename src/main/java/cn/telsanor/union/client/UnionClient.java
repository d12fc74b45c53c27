package cn.telsanor.union.client;

import cn.telsanor.union.models.LinkResponse;
import cn.telsanor.union.models.PosterResponse;
import cn.telsanor.union.models.QueryResponse;
import cn.telsanor.union.models.Result;

/**
 * The union open API's calls. Each is signed; timestamp is in seconds, 0 for now.
 */
public interface UnionClient {

    /**
     * The app's promotions.
     */
    Result<QueryResponse> promotionHistoryQuery(long timestamp);

    /**
     * An H5 link for a promotion of an activity.
     */
    Result<LinkResponse> generateH5Link(long activityId, long promotionId, String sourceId, long timestamp);

    /**
     * A poster for the link named by dsi.
     */
    Result<PosterResponse> generatePoster(String dsi, String sourceId, long timestamp);
}
