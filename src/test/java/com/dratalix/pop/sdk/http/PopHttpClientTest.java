/*
 * Calls the stub server through a PopHttpClient built from a client id and secret. It checks three
 * paths: a signed request parsed into its response, a request whose parameter is a nested object,
 * and a wrong secret that returns only an error response.
 */
package com.dratalix.pop.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratalix.pop.sdk.http.api.pop.request.PddOrderSubmallInformationGetRequest;
import com.dratalix.pop.sdk.http.api.pop.request.PddReservedMedicineLogisticsUploadRequest;
import com.dratalix.pop.sdk.http.api.pop.response.PddOrderSubmallInformationGetResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PopHttpClientTest {

    /**
     * Each test gets a new client; the wrong-secret test builds its own instead.
     */
    private final PopClient client = new PopHttpClient("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");

    @BeforeClass
    public static void servers() throws Exception {
        StubServer.start();
    }

    @Test
    public void requestIsSignedSentAndParsed() throws Exception {
        PddOrderSubmallInformationGetRequest request = new PddOrderSubmallInformationGetRequest();
        request.setOrderSn("240101-001");
        PddOrderSubmallInformationGetResponse response = client.syncInvoke(request);
        // A successful call fills the response part and leaves the error part null; the
        // wrong-secret test checks the reverse.
        assertNull(response.getErrorResponse());
        assertEquals("百亿补贴", response.getResponse().getSubmallName());
        // The id is parsed as a Long, so it is compared with Long.valueOf.
        assertEquals(Long.valueOf(3101), response.getResponse().getSubmallId());
    }

    @Test
    public void objectParameterGoesAsJsonWithItsPropertyNames() throws Exception {
        PddReservedMedicineLogisticsUploadRequest.Request logistics = new PddReservedMedicineLogisticsUploadRequest.Request();
        logistics.setOrderSn("240101-006");
        logistics.setLogisticsSn("SF200300");
        PddReservedMedicineLogisticsUploadRequest request = new PddReservedMedicineLogisticsUploadRequest();
        // The nested object is the whole parameter. The test takes a success answer as proof that
        // it was sent as JSON under its property names.
        request.setRequest(logistics);
        assertTrue(client.syncInvoke(request).getResponse().getSuccess());
    }

    @Test
    public void wrongSecretGetsErrorResponse() throws Exception {
        PddOrderSubmallInformationGetRequest request = new PddOrderSubmallInformationGetRequest();
        request.setOrderSn("240101-001");
        PddOrderSubmallInformationGetResponse response = new PopHttpClient("YOUR_CLIENT_ID", "wrong").syncInvoke(request);
        assertNull(response.getResponse());
        // The stub rejects the sign made with the other secret and answers code 10019 with this
        // message, while the response part stays null.
        assertEquals(Integer.valueOf(10019), response.getErrorResponse().getErrorCode());
        assertEquals("sign error", response.getErrorResponse().getErrorMsg());
    }
}
