/*
 * Runs the union client against the stub server, which is started once for the class. It checks
 * the signing helper on fixed input, a signed query parsed into models, and error answers mapped
 * to their error classes.
 */
package cn.telsanor.union.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.telsanor.union.auth.Auth;
import cn.telsanor.union.errors.BizError;
import cn.telsanor.union.errors.ParamError;
import cn.telsanor.union.models.DunionClientConfig;
import cn.telsanor.union.models.PosterResponse;
import cn.telsanor.union.models.QueryResponse;
import cn.telsanor.union.models.Result;

import java.util.TreeMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UnionClientTest {

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.start();
    }

    /**
     * Only the access key varies between clients. The stub accepts requests made with
     * YOUR_ACCESS_KEY and rejects those made with another key.
     */
    private static UnionClient client(String accessKey) {
        return DunionClientFactory.build(new DunionClientConfig.Builder()
                .appKey("YOUR_APP_KEY").accessKey(accessKey).timeout(3000).build()).getUnionClient();
    }

    @Test
    public void signCoversSortedParamsEncodedWithKey() throws Exception {
        // TreeMaps keep each parameter set sorted by key, and the expected sign depends on that
        // order.
        TreeMap<String, Object> common = new TreeMap<>();
        common.put("App-Key", "k1");
        common.put("Timestamp", 1700000000L);
        TreeMap<String, Object> business = new TreeMap<>();
        // The value with a space and the Long id are part of the fixed input. Changing any key,
        // any value or the secret changes the expected sign.
        business.put("source_id", "a b");
        business.put("activity_id", 101L);
        assertEquals("ZTY4YWNhZWE3MDYxMzdhZmUwZWEyNjY1YmNjOTEwOTJhNzg0ZGNmNQ%3D%3D", Auth.genSign(common, business, "secret"));
    }

    @Test
    public void queryIsSignedAndParsed() {
        Result<QueryResponse> result = client("YOUR_ACCESS_KEY").promotionHistoryQuery(0);
        assertTrue(result.isSuccess());
        assertEquals("src_101", result.getModel().getList().get(0).getSourceId());
    }

    @Test
    public void errorAnswersMapToTheirClass() {
        // With a different access key the stub rejects the sign, and the client maps that answer
        // to ParamError with the stub's code and message.
        Result<QueryResponse> badSign = client("another key").promotionHistoryQuery(0);
        assertFalse(badSign.isSuccess());
        assertTrue(badSign.getError() instanceof ParamError);
        assertEquals(10000, badSign.getError().getCode());
        assertEquals("invalid Sign", badSign.getError().getMessage());
        // A poster request for these ids gets a business error from the stub, which the client
        // maps to BizError.
        Result<PosterResponse> noPoster = client("YOUR_ACCESS_KEY").generatePoster("dsi_301_1", "src_301", 0);
        assertTrue(noPoster.getError() instanceof BizError);
    }
}
