/*
 * The promotions list of a query answer, as PromotionModel items.
 */
package cn.telsanor.union.models;

import java.util.List;

public class QueryData {

    public List<PromotionModel> list;

    public List<PromotionModel> getList() {
        return list;
    }
}
