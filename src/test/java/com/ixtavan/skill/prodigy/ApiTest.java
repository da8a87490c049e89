/*
 * Exercises the account endpoints by building Retrofit calls through Consts and running each one
 * synchronously with execute().body() on the test thread, then checking the response code in the
 * body. The @BeforeClass hook has to run before any request, because it starts the backend that
 * every call reaches. The tests depend on accounts the backend already holds (a user and a
 * specialist), plus one account registered under a fresh email. The logout test invalidates only
 * the specialist's token it just obtained, so it leaves other sessions alone.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.ixtavan.skill.prodigy.data.CityData;
import com.ixtavan.skill.prodigy.data.ResponseData;
import com.ixtavan.skill.prodigy.data.UserData;
import com.ixtavan.skill.prodigy.utils.Consts;

import org.junit.BeforeClass;
import org.junit.Test;

/** The account endpoints, through Consts and Retrofit to the running backend stand-in. */
public class ApiTest {

    @BeforeClass
    public static void backend() {
        // The method body is empty; calling it only forces Backend's static initializer, which
        // starts the server once per JVM.
        Backend.ensureRunning();
    }

    private static UserData login(String email, String password) throws Exception {
        // The response body is returned as is; a failed HTTP exchange gives a null body, and the
        // caller then fails with a NullPointerException rather than an assertion.
        return Consts.saveLoginData(email, password, "android", null).execute().body();
    }

    @Test
    public void registerThenTakenEmailIsRefused() throws Exception {
        // nanoTime makes the address new on every run, so the first registration cannot collide
        // with an account from an earlier test in the same JVM.
        String email = "new" + System.nanoTime() + "@prodigy.test";
        ResponseData first = Consts.saveRiegisterData("Ann", "Lee", email, "Ann@12345", "5551234", "android", null, "1", "+91", "2", "web").execute().body();
        assertEquals(200, first.response);
        assertEquals(200, login(email, "Ann@12345").response);
        ResponseData again = Consts.saveRiegisterData("Ann", "Lee", email, "Ann@12345", "5551234", "android", null, "1", "+91", "2", "web").execute().body();
        // Only "not 200" is required, so any refusal code passes.
        assertNotEquals(200, again.response);
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        UserData ok = login("user@prodigy.test", "User@1234");
        assertEquals(200, ok.response);
        assertEquals("2", ok.data.login_as);
        assertNotNull(ok.data.login_token);
        // Two logins with the same credentials must yield different tokens, so each login issues a
        // fresh token.
        assertNotEquals(ok.data.login_token, login("user@prodigy.test", "User@1234").data.login_token);
        assertNotEquals(200, login("user@prodigy.test", "wrong").response);
    }

    @Test
    public void forgetPasswordKnowsOnlyRegisteredEmails() throws Exception {
        assertEquals(200, Consts.forgotPassword("user@prodigy.test").execute().body().response);
        assertNotEquals(200, Consts.forgotPassword("nobody@prodigy.test").execute().body().response);
    }

    @Test
    public void cityListsTheSeededCities() throws Exception {
        CityData cities = Consts.getCityData().execute().body();
        assertEquals(200, cities.response);
        assertFalse(cities.data.isEmpty());
        assertNotNull(cities.data.get(0).name);
    }

    @Test
    public void logoutEndsTheToken() throws Exception {
        UserData user = login("specialist@prodigy.test", "Spec@1234");
        assertEquals(200, Consts.getUser(user.data.id, user.data.login_token).execute().body().response);
        assertEquals(200, Consts.logout(user.data.id).execute().body().response);
        // The token that worked before logout must now be answered with Consts.Forbidden.
        assertEquals((int) Consts.Forbidden, Consts.getUser(user.data.id, user.data.login_token).execute().body().response);
    }
}
