/*
 * Wraps a query result holding the promotion list alongside the base message, code and request id.
 */
package cn.telsanor.union.models;

import java.util.ArrayList;
import java.util.List;

public class QueryResponse extends BaseModel {

    public QueryData data;

    public QueryResponse(String message, long code, String requestId, QueryData data) {
        super(message, code, requestId);
        this.data = data;
    }

    /**
     * Never returns null: missing data, a null list or an empty list each give a fresh ArrayList,
     * so callers can iterate directly; a non-empty list is the same object data returned.
     */
    public List<PromotionModel> getList() {
        List<PromotionModel> list = null;
        if (data != null) {
            list = data.getList();
        }
        if (list == null || list.isEmpty()) return new ArrayList<>();
        return list;
    }

    public QueryData getData() {
        return data;
    }

    public void setData(QueryData data) {
        this.data = data;
    }
}
