/*
 * Feeds JSON strings straight to a BOCParse built on the Robolectric application, with no network
 * involved. Tests group the parse methods by how they fill their beans. Hand-parsed beans read
 * named keys and give "" for a missing key. Beans filled key by key take each present value as
 * text. Gson beans map keys to fields by name. The last test shows how the families treat the
 * error envelope: hand-parsed and key-by-key beans need both msgcde and rtnmsg and append the code
 * to the message, while Gson beans keep both keys exactly as sent.
 */
package com.welmenix.bocaf.source.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.welmenix.bocaf.source.bean.AdvertisingInfoBean;
import com.welmenix.bocaf.source.bean.AppFindUserInfoResultBean;
import com.welmenix.bocaf.source.bean.AppFindUserListBean;
import com.welmenix.bocaf.source.bean.CreditBalanceBean;
import com.welmenix.bocaf.source.bean.FindVersionResultBean;
import com.welmenix.bocaf.source.bean.GetavatarResultBean;
import com.welmenix.bocaf.source.bean.NoticeDetailInfoResultBean;
import com.welmenix.bocaf.source.bean.NoticeResultBean;
import com.welmenix.bocaf.source.bean.ResultOnlyResponse;
import com.welmenix.bocaf.source.bean.privilege.UserInfoBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionDetailPredictDepositBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListDebitApplyBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionListSalelimitBean;
import com.welmenix.bocaf.source.bean.transaction.TransactionSalelimitBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Server JSON into the data classes, for each way BOCParse fills them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BOCParseTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own parser.
     */
    private final BOCParse parse = new BOCParse(RuntimeEnvironment.getApplication());

    @Test
    public void handParsedBeansReadTheirKeys() throws Exception {
        // The result key comes back as text through getResult.
        assertEquals("0", parse.parseSingleResult("{\"result\":\"0\"}").getResult());

        AdvertisingInfoBean ad = parse.parseAdvertising(
                "{\"name\":\"出国季\",\"content\":\"正文\",\"imageUrl\":\"ad/1.png\"}");
        assertEquals("出国季", ad.getName());
        assertEquals("正文", ad.getContent());
        assertEquals("ad/1.png", ad.getImageUrl());

        // The list size follows the saplist array (two entries), which here matches rcdcnt "2".
        AppFindUserListBean cards = parse.parseUserCardInfo("{\"rcdcnt\":\"2\",\"saplist\":["
                + "{\"accno\":\"6217000011112222333\",\"alias\":\"工资卡\",\"lmtamt\":\"L1\",\"time\":\"2608\"},"
                + "{\"accno\":\"4563510012345678\",\"alias\":\"信用卡\",\"lmtamt\":\"L2\"}]}");
        assertEquals(2, cards.list.size());
        AppFindUserInfoResultBean card = cards.list.get(0);
        assertEquals("6217000011112222333", card.getAccno());
        assertEquals("工资卡", card.alias);
        assertEquals("L1", card.getLmtamt());
        assertEquals("2608", card.getTime());
        // The second entry has no time key, and its getter gives "" rather than null.
        assertEquals("", cards.list.get(1).getTime());
    }

    @Test
    public void setFieldValueBeanTakesPresentKeysAsText() throws Exception {
        CreditBalanceBean balance = parse.parseCreditBlance(
                "{\"ztkyed\":\"50000.00\",\"balance\":-120.5,\"kyqxed\":\"[]\"}");
        assertEquals("50000.00", balance.getZtkyed());
        assertEquals("-120.5", balance.getBalance());
        assertEquals("", balance.getKyqxed());
        assertNull(balance.getFqkye());
    }

    @Test
    public void gsonListsAndDetailsFillFieldsByKey() throws Exception {
        TransactionListSalelimitBean list = parse.parseTransactionListSalelimit("{\"results\":\"12\",\"rows\":["
                + "{\"id\":\"7\",\"tranTimestamp\":\"2016-08-01 08:55:39\",\"accNo\":\"6217000011112222333\","
                + "\"currencyCode\":\"014\",\"tranAmount\":\"100.00\",\"tranStatus\":\"0\",\"tranType\":\"11\","
                + "\"cashRemit\":\"现汇\"}]}");
        // results stays the string "12" and is not checked against the rows array, which holds one
        // row.
        assertEquals("12", list.getResults());
        TransactionSalelimitBean row = list.getRows().get(0);
        assertEquals("7", row.getId());
        assertEquals("014", row.getCurrencyCode());
        assertEquals("100.00", row.getTranAmount());
        assertEquals("11", row.getTranType());
        assertEquals("现汇", row.getCashRemit());
        // The debit-apply list uses the same results and rows shape, so one applyNo key is enough
        // to fill a row.
        assertEquals("A1", parse.parseTransactionListDebitApply(
                "{\"results\":\"1\",\"rows\":[{\"applyNo\":\"A1\"}]}").getRows().get(0).getApplyNo());

        TransactionDetailPredictDepositBean deposit = parse.parseTransactionDetailPredictDeposit(
                "{\"tranNo\":\"N1\",\"depositInfo\":[{\"accountNum\":\"1\"},{\"accountNum\":\"2\"}]}");
        assertEquals("N1", deposit.getTranNo());
        assertEquals(2, deposit.getDepositInfo().size());

        NoticeResultBean notices = parse.parseNotice(
                "{\"totalSize\":\"1\",\"list\":[{\"id\":\"n1\",\"name\":\"公告\",\"imageUrl\":\"n/1.png\"}]}");
        assertEquals("公告", notices.getList().get(0).getName());
        // The JSON has no status key, so the int field keeps its default of 0.
        assertEquals(0, notices.getList().get(0).status);
        NoticeDetailInfoResultBean notice = parse.parseNoticeDetailInfo(
                "{\"info\":{\"id\":\"n1\",\"name\":\"公告\",\"content\":\"内容\"}}");
        assertEquals("内容", notice.getInfo().getContent());

        FindVersionResultBean version = parse.parseFindVersion(
                "{\"version\":\"2.1\",\"appurl\":\"http://127.0.0.1/a.apk\",\"need_update\":\"1\",\"new_function\":\"新\"}");
        assertEquals("2.1", version.getVersion());
        assertEquals("1", version.getNeed_update());
        assertEquals("新", version.getNew_function());
        GetavatarResultBean avatar = parse.parseGetavatar("{\"errcode\":\"0\",\"uri\":\"u/1.png\"}");
        assertEquals("u/1.png", avatar.getUri());
        UserInfoBean user = parse.parseUserInfo("{\"cuslevel\":\"04\"}");
        // cuslevel is read as a plain field, not through a getter.
        assertEquals("04", user.cuslevel);
    }

    @Test
    public void errorEnvelopeNeedsBothCodeAndMessage() throws Exception {
        String error = "{\"msgcde\":\"ASR-000004\",\"rtnmsg\":\"未登录\"}";
        ResultOnlyResponse result = parse.parseSingleResult(error);
        assertEquals("ASR-000004", result.getMsgcde());
        // When both keys are present, the message becomes the text, a space and the code in
        // brackets: "未登录" with ASR-000004 gives "未登录 [ASR-000004]". result is missing, so it reads
        // "".
        assertEquals("未登录 [ASR-000004]", result.getRtnmsg());
        assertEquals("", result.getResult());
        // The key-by-key credit balance bean gets the same bracketed suffix as the hand-parsed
        // bean.
        assertEquals("未登录 [ASR-000004]", parse.parseCreditBlance(error).getRtnmsg());

        // A message without a code is not an error for the hand-parsed beans.
        ResultOnlyResponse noCode = parse.parseSingleResult("{\"rtnmsg\":\"提示\",\"result\":\"0\"}");
        // Without msgcde, both getters stay null even though rtnmsg was sent.
        assertNull(noCode.getRtnmsg());
        assertNull(noCode.getMsgcde());

        // Gson beans carry the two keys as sent.
        TransactionListSalelimitBean list = parse.parseTransactionListSalelimit(error);
        assertEquals("ASR-000004", list.getMsgcde());
        // The Gson bean's message has no suffix, and parseAddadvise behaves the same way.
        assertEquals("未登录", list.getRtnmsg());
        assertEquals("未登录", parse.parseAddadvise(error).getRtnmsg());
    }
}
