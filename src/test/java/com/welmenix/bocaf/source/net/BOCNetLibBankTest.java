/*
 * Runs BOCNetLib calls over real HTTP to a BankServer started on the port named by
 * Constants.SERVER. Tests edit the server's BankState directly and check that the next call
 * reflects the change. setUp clears the static cookie and user id in IApplication, which every
 * call reads as shared session state. signIn fills them by trading a server-issued token for a
 * cookie through appLoginData. Tests that need a session call signIn first; the last test also
 * queries without a session to get the not-signed-in code.
 */
package com.welmenix.bocaf.source.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.welmenix.bocaf.source.app.IApplication;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.DebitMutilCurrencyResultBean;
import com.welmenix.bocaf.source.bean.RateCurrencyResultBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.net.URI;

import server.BankServer;
import server.BankState;

/** Round trips through BOCNetLib and BOCRequest against the bank's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BOCNetLibBankTest {

    private BankServer server;
    private BOCNetLib netLib;

    @Before
    public void setUp() throws Exception {
        server = new BankServer();
        // The server must listen on the same port as the library's fixed URL, or every request
        // misses it.
        server.start(URI.create(Constants.SERVER).getPort());
        netLib = BOCNetLib.getInstance(RuntimeEnvironment.getApplication());
        // Static fields outlive a test, so without this reset a session left by an earlier test
        // would hide the not-signed-in case.
        IApplication.cookie = "";
        IApplication.userid = "";
    }

    @After
    public void tearDown() {
        // Stopping here frees the port for the next test's setUp.
        server.stop();
    }

    /** Token for cookie, as the start does after a saved sign-in. */
    private void signIn() throws Exception {
        String token = server.signIn("zhangsan", "abc12345");
        assertEquals("ASR-000000", netLib.appLoginData("zhangsan", token, "").getMsgcde());
        assertTrue(IApplication.cookie.startsWith(BankServer.COOKIE + "="));
        // The test sets the user id itself; of the two values, only the cookie is checked to come
        // from appLoginData.
        IApplication.userid = "zhangsan";
    }

    @Test
    public void cardListFollowsTheBank() throws Exception {
        signIn();
        AppFindUserListBean cards = netLib.appfinduserinfo(true, "zhangsan", "", "", "", "", "1");
        assertEquals(2, cards.list.size());
        assertEquals("6217850000012345678", cards.list.get(0).accno);

        BankState state = server.state();
        state.card(state.users.get("zhangsan"), "6217850000099999999", "L0099", "旅行卡");
        // The second call passes false instead of true and still returns the list as it now stands
        // on the server.
        cards = netLib.appfinduserinfo(false, "zhangsan", "", "", "", "", "1");
        assertEquals(3, cards.list.size());
        assertEquals("L0099", cards.list.get(2).lmtamt);
        // The account number comes back masked: of its 19 digits, the first six and last four are
        // kept and the nine between become asterisks.
        assertEquals("621785*********9999", cards.list.get(2).accno);
    }

    @Test
    public void balancesFollowTheBank() throws Exception {
        signIn();
        BankState.Card card = server.state().findCard(server.state().users.get("zhangsan"), "L0001", null);
        // Changing element 0 of the USD balance array on the server shows up in the next query,
        // formatted to two decimals: 99.5 becomes "99.50".
        card.balances.get("USD")[0] = new BigDecimal("99.5");
        DebitMutilCurrencyResultBean r = netLib.debitMutilCurrencyQuery("L0001");
        assertEquals("3", r.record_count);
        assertEquals("USD", r.saplist.get(1).currency);
        assertEquals("99.50", r.saplist.get(1).balance);

        // With the card's status set to "1", the query answers with code 018503 instead of
        // balances.
        card.status = "1";
        assertEquals("018503", netLib.debitMutilCurrencyQuery("L0001").getMsgcde());
    }

    @Test
    public void ratesFollowTheBank() throws Exception {
        server.state().rates.get("USD").bbuyrt = new BigDecimal("700.01");
        RateCurrencyResultBean usd = netLib.searchRete("USD");
        assertEquals(1, usd.saplist.size());
        assertEquals("700.01", usd.saplist.get(0).bbuyrt);
        // Passing "000" instead of a currency code returns one entry for each rate the server
        // holds.
        assertEquals(server.state().rates.size(), netLib.searchRete("000").saplist.size());
    }

    @Test
    public void noOrExpiredCookieIsALoginOut() throws Exception {
        // No signIn has run yet and the cookie is empty, so the query gets ASR-000004, a code that
        // isLoginOut accepts.
        String code = netLib.debitMutilCurrencyQuery("L0001").getMsgcde();
        assertEquals("ASR-000004", code);
        assertTrue(IApplication.isLoginOut(code));

        signIn();
        // A zero session timeout plus a short sleep makes the fresh session stale by the next
        // call. The answer, ASR-000005, is also a login-out code.
        server.setSessionTimeout(0);
        Thread.sleep(5);
        code = netLib.debitMutilCurrencyQuery("L0001").getMsgcde();
        assertEquals("ASR-000005", code);
        assertTrue(IApplication.isLoginOut(code));
    }
}
