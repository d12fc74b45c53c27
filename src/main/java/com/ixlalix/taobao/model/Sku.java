/*
 * Holds one recommended item as plain public fields, with each nested object of the reply given
 * its own static nested class. There are no methods or logic here, and every field is a reference
 * type that starts null, so readers must check each level before going deeper. The list screen
 * binds a whole Sku to a row. On a button tap it reads publish_info.click_url to build the link it
 * opens.
 */
package com.ixlalix.taobao.model;

import java.util.List;

public class Sku {


    /**
     * favor是收藏夹，这是收藏夹信息
     */
    public FavoritesInfo favorites_info;

    /**
     * total_count is a boxed Integer, so it is null rather than 0 when absent, and unboxing it
     * then throws a NullPointerException.
     */
    public static class FavoritesInfo {

        /**
         * 商品所在的收藏夹信息
         */
        public FavoritesList favorites_list;
        public Integer total_count;

        /**
         * Wraps the list in one more object, so entries are reached as
         * favorites_info.favorites_list.favorites_detail; the list itself may be null or empty.
         */
        public static class FavoritesList {


            public List<FavoritesDetail> favorites_detail;

            /**
             * Each entry names one favorites folder by numeric id and title.
             */
            public static class FavoritesDetail {

                public Integer favorites_id;
                public String favorites_title;

            }
        }
    }

    /**
     * 商品基础信息
     */
    public ItemBasicInfo item_basic_info;

    /**
     * Counts differ in type: volume is an Integer while annual_vol is a String, so comparing the
     * two needs a parse first.
     */
    public static class ItemBasicInfo {

        /**
         * 商品年销量
         */
        public String annual_vol;

        /**
         * 商品品牌名称
         */
        public String brand_name;

        /**
         * 后台一级类目
         */
        public Integer category_id;

        /**
         * 后台一级类目名称
         */
        public String category_name;

        /**
         * 选品库一级类目id
         */
        public Integer level_one_category_id;

        /**
         * 选品库一级类目名称
         */
        public String level_one_category_name;

        /**
         * 商品主图
         */
        public String pict_url;

        /**
         * Kept as a String like the price fields, so it must be parsed before any arithmetic.
         */
        public String real_post_fee;

        /**
         * 商品店铺标题
         */
        public String shop_title;

        /**
         * 商品短标题
         */
        public String short_title;

        /**
         * 商品卖点信息
         */
        public String sub_title;

        /**
         * 商品标题
         */
        public String title;

        /**
         * 卖家类型，0表示集市，1表示商城
         */
        public Integer user_type;

        /**
         * 商品30天销量
         */
        public Integer volume;

        /**
         * 商品白底图
         */
        public String white_image;

        /**
         * 卖家id
         */
        public Long seller_id;
    }

    /**
     * 商品id
     */
    public String item_id;

    /**
     * 预售信息
     */
    public PresaleInfo presale_info;

    /**
     * 预售信息对象
     */
    public static class PresaleInfo {

        /**
         * 预售定金
         */
        public String presale_deposit;

        /**
         * 预售定金优惠描述
         */
        public String presale_discount_fee_text;

        /**
         * 预售结束时间
         */
        public Long presale_end_time;

        /**
         * 预售起始时间
         */
        public Long presale_start_time;

        /**
         * 预售尾款结束时间
         */
        public Long presale_tail_end_time;

        /**
         * 预售尾款支付开始时间
         */
        public Long presale_tail_start_time;
    }


    /**
     * Every price inside is a String in yuan, per the field comments, so sums or comparisons need
     * a decimal parse such as BigDecimal rather than text order; as text, "9.9" sorts after
     * "10.0".
     */
    public PricePromotionInfo price_promotion_info;


    /**
     * Each list-valued section has the same three-level shape: a field holding a wrapper class
     * whose single field holds the List of map-data entries.
     */
    public static class PricePromotionInfo {

        /**
         * 最终活动价格优惠路径信息
         */
        public FinalPromotionPathList final_promotion_path_list;
        public static class FinalPromotionPathList {

            /**
             * Entries of the final price's promotion path; their times and fee are Strings, unlike
             * the Long times in PresaleInfo.
             */
            public List<FinalPromotionPathMapData> final_promotion_path_map_data;
            public static class FinalPromotionPathMapData {

                /**
                 * 促销活动描述文案
                 */
                public String promotion_desc;

                /**
                 * 促销活动结束时间
                 */
                public String promotion_end_time;

                /**
                 * 促销活动费用，单位：元
                 */
                public String promotion_fee;

                /**
                 * 促销活动id
                 */
                public String promotion_id;

                /**
                 * 促销活动开始时间
                 */
                public String promotion_start_time;

                /**
                 * 促销活动标题
                 */
                public String promotion_title;
            }
        }

        /**
         * 最终活动价格
         */
        public String final_promotion_price;

        /**
         * 预告活动信息
         */
        public FutureActivityPromotionPathList future_activity_promotion_path_list;
        public static class FutureActivityPromotionPathList {

            /**
             * Same layout as the final path entries but with no promotion_id field.
             */
            public List<FutureActivityPromotionPathMapData> future_activity_promotion_path_map_data;
            public static class FutureActivityPromotionPathMapData {

                /**
                 * 活动描述
                 */
                public String promotion_desc;

                /**
                 * 活动结束时间
                 */
                public String promotion_end_time;

                /**
                 * 活动价格
                 */
                public String promotion_fee;

                /**
                 * 活动起始时间
                 */
                public String promotion_start_time;

                /**
                 * 活动标题
                 */
                public String promotion_title;
            }
        }

        /**
         * 预告活动价格
         */
        public String future_activity_promotion_price;

        /**
         * 多重优惠信息
         */
        public MorePromotionList more_promotion_list;
        public static class MorePromotionList {

            /**
             * Entries carry no fee field, only type names, ids and a time window.
             */
            public List<MorePromotionMapData> more_promotion_map_data;
            public static class MorePromotionMapData {

                /**
                 * 系统定义的多重优惠具体类型名称
                 */
                public String promotion_desc;

                /**
                 * 活动结束时间
                 */
                public String promotion_end_time;

                /**
                 * 系统定义的多重优惠具体类型id
                 */
                public String promotion_id;

                /**
                 * 活动开始时间
                 */
                public String promotion_start_time;

                /**
                 * 多重优惠类型
                 */
                public String promotion_title;
            }
        }

        /**
         * 预测支付后用户参与商品分摊的淘宝红包信息
         */
        public PredictRoundingUpPathList predict_rounding_up_path_list;
        public static class PredictRoundingUpPathList {

            /**
             * Entries hold only a title and description; the amount itself sits beside them in
             * predict_rounding_up_price.
             */
            public List<PredictRoundingUpPathMapData> predict_rounding_up_path_map_data;
            public static class PredictRoundingUpPathMapData {


                /**
                 * 淘宝红包使用描述
                 */
                public String promotion_desc;

                /**
                 * 淘宝红包标题
                 */
                public String promotion_title;

            }
        }

        /**
         * 预测支付后用户参与商品分摊的淘宝红包价格，单位元
         */
        public String predict_rounding_up_price;

        /**
         * 预测支付后用户参与商品分摊的淘宝红包关联文案
         */
        public String predict_rounding_up_price_desc;

        /**
         * 促销价格标签信息
         */
        public PromotionTagList promotion_tag_list;
        public static class PromotionTagList {

            /**
             * Each entry holds one tag_name string for display.
             */
            public List<PromotionTagMapData> promotion_tag_map_data;
            public static class PromotionTagMapData {

                /**
                 * 标签文案
                 */
                public String tag_name;
            }
        }

        /**
         * 商品一口价格，单位元
         */
        public String reserve_price;

        /**
         * 商品折扣价格，单位元
         */
        public String zk_final_price;


    }



    /**
     * Promotion and payout data; click_url is the value the list screen prefixes with a URI scheme
     * and opens.
     */
    public PublishInfo publish_info;

    public static class PublishInfo {

        /**
         * 优惠券分享链接(包含推广者信息)
         */
        public String coupon_share_url;

        /**
         * CPA奖励，单位元
         */
        public String cpa_reward_amount;

        /**
         * CPA奖励形式
         */
        public String cpa_reward_type;

        /**
         * 三方服务费比例
         */
        public String income_rate;

        /**
         * 正常单昨天成交量
         */
        public Integer daily_promotion_sales;

        /**
         * 未来预告礼金比率
         */
        public String future_activity_commission_rate;

        /**
         * 预热时间
         */
        public String future_activity_time;

        /**
         * 是否加入官方定金膨胀计划
         */
        public String include_dxjh;

        /**
         * 三方服务费支出信息
         */
        public IncomeInfo income_info;

        /**
         * 两小时正常单成交量
         */
        public Integer two_hour_promotion_sales;


        /**
         * Amounts and rates are all Strings, so a rate must be parsed before it is applied to a
         * price.
         */
        public static class IncomeInfo {

            /**
             * 佣金金额
             */
            public String commission_amount;

            /**
             * 佣金比率
             */
            public String commission_rate;

            /**
             * 单坑补贴金额（若需要返回）
             */
            public String subsidy_amount;

            /**
             * 单品补贴比率
             */
            public String subsidy_rate;

            /**
             * 补贴类型
             */
            public String subsidy_type;

            /**
             * 补贴上限
             */
            public String subsidy_upper_limit;
        }



        /**
         * 链接
         */
        public String click_url;


        /**
         * Special campaign entries, reached as sp_campaign_list.sp_campaign.
         */
        public SpCampaignList sp_campaign_list;
        public static class SpCampaignList {

            public List<SpCampaign> sp_campaign;
            /**
             * Status fields are String codes, so checks compare text. For example, sp_lock_status
             * equal to "1" means locked and any other value means not locked.
             */
            public static class SpCampaign {

                /**
                 * 跳转链接
                 */
                public String sp_apply_link;

                /**
                 * 类目ID
                 */
                public String sp_cid;

                /**
                 * 锁定机制 1:锁定 其他:非锁定
                 */
                public String sp_lock_status;

                /**
                 * 特殊活动商品标签信息
                 */
                public String sp_name;

                /**
                 * 分成比率
                 */
                public String sp_rate;

                /**
                 * 特殊商品标签状态：0停用 1启用
                 */
                public String sp_status;
            }
        }
    }



    /**
     * topn_quantity and topn_total_count are Integer and throw on unboxing when absent, while the
     * times and rate are Strings.
     */
    public TopnInfo topn_info;

    public static class TopnInfo {

        /**
         * 大促TOP榜结束时间
         */
        public String topn_end_time;

        /**
         * 大促TOP榜所处的榜次
         */
        public Integer topn_quantity;
        /**
         * 大促TOP榜所处的类目排名
         */
        public String topn_rate;

        /**
         * 大促TOP榜开始时间
         */
        public String topn_start_time;

        /**
         * 大促榜团队长招商总量
         */
        public Integer topn_total_count;
    }


    /**
     * tmall榜单信息
     */
    public TmallRankInfo tmall_rank_info;
    /**
     * Rank text and its link, both plain Strings.
     */
    public static class TmallRankInfo {

        public String tmall_rank_text;
        public String tmall_rank_url;
    }

    /**
     * 卖家渠道
     */
    public ScopeInfo scope_info;

    /**
     * Carries a single String field, kept as received.
     */
    public static class ScopeInfo {

        public String superior_brand;
    }
}
