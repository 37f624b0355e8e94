/*
 * A keyboard popup tied to a native cryptor handle, with a Java-side count of entered characters.
 * Key views call insertFromKey and deleteCharacter, which first ask the KeyboardListener, then
 * forward the change to SipCryptorJni and update inputLength. encryptInput enforces minLength,
 * then fetches the encrypted value and client random in that order. Each native call returns a
 * JniResult, and a nonzero error code is raised as a CodeException. Every native step is skipped
 * when encryptionEnabled is false; the public constructor sets it true and builds the cryptor
 * before the view.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.View;

import com.lorvatix.mobile.log.CodeException;
import com.lorvatix.mobile.log.MLog;
import com.lorvatix.mobile.sipcryptor.JniResult;
import com.lorvatix.mobile.sipcryptor.SipCryptor;
import com.lorvatix.mobile.sipcryptor.SipCryptorJni;

import java.io.Serializable;

public class SipKeyBoard
{
  private static int lastErrorCode = 0;
  private static String version = "3.0.0.1";
  public SipKeyboardView popupWindow;
  public SipCryptor cryptor;
  public boolean soundEffectsLoaded;
  private static int initialMode = 1;
  private static String clearLabel = "清空";
  private static String doneLabel = "完成";
  private static String uppercaseLabel = "大写";
  private static String lowercaseLabel = "小写";
  private static String lettersLabel = "abc";
  private static String symbolsLabel = "#+=";
  private static String sipPrefix = "cfca_sip";
  public boolean finished;
  public String matchRegex;
  /**
   * Counts characters accepted so far; clear resets it and encryptInput compares it with
   * minLength.
   */
  public int inputLength;
  public boolean keepShowing;
  /**
   * Gates every native call; when false, encryptInput returns null and checkInputMatches returns
   * false.
   */
  public boolean encryptionEnabled;
  public boolean outsideTouchable;
  /**
   * Passed unchanged to GetEncryptedValue as the output format selector.
   */
  public int outputValueType;
  public int minLength;
  public KeyboardListener delegator;
  public SIPKeyboardType keyboardType;
  public Activity activity;

  /**
   * Leaves every field at its Java default, so encryptionEnabled is false and popupWindow and
   * cryptor are null.
   */
  SipKeyBoard()
  {
  }

  public SipKeyBoard(Activity a, KeyboardListener d, SIPKeyboardType t, boolean enable)
    throws CodeException
  {
    this.popupWindow = null;
    this.soundEffectsLoaded = false;
    this.finished = false;
    this.matchRegex = null;
    this.inputLength = 0;
    this.keepShowing = false;
    this.encryptionEnabled = true;
    this.outsideTouchable = true;
    this.outputValueType = 1;
    this.minLength = 4;
    this.delegator = null;
    this.keyboardType = null;
    this.activity = null;
    this.cryptor = null;

    // Both arguments are required, though the message names only the delegator.
    if ((d == null) || (a == null))
    {
      throw new CodeException(-2147024809, "keyBoardDelegator is null");
    }

    this.delegator = d;
    this.keyboardType = t;
    this.activity = a;
    // Set just before the check below, so this constructor always creates a cryptor.
    this.encryptionEnabled = true;

    if (this.encryptionEnabled)
    {
      this.cryptor = SipCryptor.create(a);
    }
    // The view receives this instance so its keys can call back into it; it is built after the
    // cryptor exists.
    this.popupWindow = SipKeyboardView.createKeyBoardView(a, this, this.keyboardType);
  }

  public final void notifyDone()
  {
    if (this.delegator != null)
      this.delegator.onClickDone();
  }

  public final void markFinished(boolean value)
  {
    this.finished = true;
  }

  public final boolean isFinished()
  {
    return this.finished;
  }

  public final boolean isSoundEffectsLoaded()
  {
    return this.soundEffectsLoaded;
  }

  public final void loadSoundEffects2(boolean value)
  {
    // The flag is set before the null check, so isSoundEffectsLoaded reports true even when no
    // activity is attached.
    this.soundEffectsLoaded = true;
    if (this.activity != null)
    {
      AudioManager audioman = (AudioManager)this.activity.getSystemService("audio");
      audioman.loadSoundEffects();
    }
  }

  /**
   * Lets checkInputMatches read the cryptor of another instance; returns null when encryption is
   * off there.
   */
  private Serializable getCryptorState()
  {
    return !this.encryptionEnabled ? null : this.cryptor;
  }

  /**
   * Hands the server random to the native cryptor; does nothing without encryption.
   */
  public final void setServerRandom(String value)
    throws CodeException
  {
    if (this.encryptionEnabled)
    {
      JniResult tempresult = SipCryptorJni.SetServerRandom(this.cryptor.handle, value);
      if (tempresult.getErrorCode() != 0)
      {
        CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.SetServerRandom()");
        throw throwcode;
      }
    }
  }

  public final void setMatchRegex(String value)
    throws CodeException
  {
    if (this.encryptionEnabled)
    {
      // The regex is stored only with encryption on; a null value clears it without a native call,
      // which disables checkMatchRegex.
      this.matchRegex = value;
      if (value != null)
      {
        JniResult tempresult = SipCryptorJni.SetMatchReg(this.cryptor.handle, value);
        if (tempresult.getErrorCode() != 0)
        {
          CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.SetMatchReg()");
          throw throwcode;
        }
      }
    }
  }

  private String getMatchRegex()
  {
    return this.matchRegex;
  }

  public final void clear()
    throws CodeException
  {
    if (this.encryptionEnabled)
    {
      JniResult tempresult = SipCryptorJni.ClearAllCharacters(this.cryptor.handle);
      if (tempresult.getErrorCode() != 0)
      {
        CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.ClearAllCharacters()");
        throw throwcode;
      }
    }
    // The count is reset even when encryption is off, keeping it in step with the cleared native
    // buffer.
    this.inputLength = 0;
  }

  public final void insertFromKey(View value)
    throws CodeException
  {
    // Views that are not KeyView are ignored.
    if ((value instanceof KeyView))
    {
      KeyView key = (KeyView)value;
      String text = key.getText();
      // The listener can veto the character; on refusal neither the native buffer nor the count
      // changes.
      if (this.delegator.onInsertCharacters(text))
      {
        if (this.encryptionEnabled)
        {
          JniResult tempresult = SipCryptorJni.InsertCharacter(this.cryptor.handle, text);
          if (tempresult.getErrorCode() != 0)
          {
            CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.InsertCharacter()");
            throw throwcode;
          }
        }
        // Reached only after the native insert succeeded, so a thrown error leaves the count
        // unchanged.
        this.inputLength += 1;
      }
    }
  }

  public final void deleteCharacter()
    throws CodeException
  {
    // Mirrors insertFromKey: listener approval first, then the native delete, then the count.
    if (this.delegator.onDeleteCharacters())
    {
      if (this.encryptionEnabled)
      {
        JniResult tempresult = SipCryptorJni.DeleteCharacter(this.cryptor.handle);
        if (tempresult.getErrorCode() != 0)
        {
          CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.DeleteCharacter()");
          throw throwcode;
        }
      }
      this.inputLength -= 1;
    }
  }

  public final void setKeyToEncrypt(int value)
    throws CodeException
  {
    if (this.encryptionEnabled)
    {
      JniResult tempresult = SipCryptorJni.SetPublicKeyToEncrypt(this.cryptor.handle, value);
      if (tempresult.getErrorCode() != 0)
      {
        CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.SetPublicKeyToEncrypt()");
        throw throwcode;
      }
    }
  }

  /**
   * With the default minLength 4, an inputLength of 3 throws here and an inputLength of 4 proceeds
   * to the two native reads.
   */
  public final EncryptedInput encryptInput()
    throws CodeException
  {
    if (!this.encryptionEnabled)
    {
      return null;
    }
    if (this.minLength > this.inputLength)
    {
      throw new CodeException(-1073676285, " input is shorter than minLength");
    }

    EncryptedInput result = new EncryptedInput();
    JniResult tempresult = SipCryptorJni.GetEncryptedValue(this.cryptor.handle, this.outputValueType);
    if (tempresult.getErrorCode() != 0)
    {
      CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.getEncryptedValue()");
      throw throwcode;
    }
    // The encrypted value is read before the client random; a failure in either throws, so no
    // partly filled result is returned.
    result.encryptedValue = tempresult.getStringResult();
    tempresult = SipCryptorJni.GetEncryptedClientRandom(this.cryptor.handle);
    if (tempresult.getErrorCode() != 0)
    {
      CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.getEncryptedClientRandom()");
      throw throwcode;
    }
    result.clientRandom = tempresult.getStringResult();

    return result;
  }

  /**
   * Returns true when no regex is set or encryption is off; otherwise returns the native match
   * result for the current characters.
   */
  private boolean checkMatchRegex()
    throws CodeException
  {
    boolean result = true;
    if ((this.matchRegex != null) && (this.encryptionEnabled))
    {
      JniResult tempresult = SipCryptorJni.CheckCharactersMatchReg(this.cryptor.handle, this.matchRegex);
      if (tempresult.getErrorCode() != 0)
      {
        CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.CheckCharactersMatchReg()");
        throw throwcode;
      }
      result = tempresult.getBoolResult();
    }

    return result;
  }

  /**
   * Compares this keyboard's hidden input with another keyboard's through their two native
   * handles.
   */
  public final boolean checkInputMatches(SipKeyBoard second)
    throws CodeException
  {
    if (!this.encryptionEnabled)
    {
      return false;
    }

    boolean result = false;

    // If the other keyboard has encryption off, its state is null and reading handle throws a
    // NullPointerException.
    SipCryptor s = (SipCryptor)second.getCryptorState();
    long secondhandle = s.handle;
    JniResult tempresult = SipCryptorJni.CheckInputValueMatch(this.cryptor.handle, secondhandle);
    if (tempresult.getErrorCode() != 0)
    {
      CodeException throwcode = new CodeException(tempresult.getErrorCode(), "error in SipCryptor.CheckInputValueMatch()");
      throw throwcode;
    }
    result = tempresult.getBoolResult();

    return result;
  }

  public final void setOutsideTouchable(boolean touchable)
  {
    this.outsideTouchable = touchable;

    // The view gets an empty BitmapDrawable background when touchable and none otherwise.
    this.popupWindow.setBackgroundDrawable(touchable ? new BitmapDrawable() : null);
    this.popupWindow.setOutsideTouchable(true);
  }

  public final void setFocusable(boolean b)
  {
    this.popupWindow.setFocusable(false);
  }

  private boolean isOutsideTouchable()
  {
    return this.outsideTouchable;
  }

  public final int getInputLength()
  {
    return this.inputLength;
  }

  private void restoreCryptor(Serializable state)
  {
    if (this.encryptionEnabled)
    {
      this.cryptor = ((SipCryptor)state);
    }
  }

  public final KeyboardListener getDelegator()
  {
    return this.delegator;
  }

  private void setDelegator(KeyboardListener value)
  {
    this.delegator = value;
  }

  private SIPKeyboardType getKeyboardType()
  {
    return this.keyboardType;
  }

  /**
   * Rebuilding the view dismisses the old popup first so it is not left on screen; keyboardType is
   * stored only after createKeyBoardView succeeds.
   */
  public final void setKeyboardType(SIPKeyboardType value)
  {
    try
    {
      if (this.keyboardType != value)
      {
        dismiss();

        Activity tempactivity = this.activity;
        KeyboardListener tempdelegator = this.delegator;
        this.popupWindow = SipKeyboardView.createKeyBoardView(tempactivity, this, value);
        this.keyboardType = value;
        // Reapplies the stored touchability to the new view, which starts without it.
        setOutsideTouchable(this.outsideTouchable);
      }
    }
    catch (CodeException e)
    {
      // A failed rebuild is logged, not rethrown, and keyboardType keeps its old value.
      MLog.traceInfo("error in SipKeyboard.setKeyboardType() CodeException:" + e.getCode() + ":" + e.getMessage());
    }
  }

  private int getScreenHeight()
  {
    // Height of the default display, the same value showAtView uses for its offset.
    return this.activity.getWindowManager().getDefaultDisplay().getHeight();
  }

  public final boolean isShowing()
  {
    return this.popupWindow.isShowing();
  }

  public final void dismiss()
  {
    if ((this.popupWindow != null) && (this.popupWindow.isShowing()))
    {
      this.popupWindow.dismiss();
    }
  }

  public final void showAtView(View value)
  {
    // Shows only when a view exists, it is not already showing, and the anchor's root is attached
    // to a window.
    if ((this.popupWindow != null) && (!this.popupWindow.isShowing()) && (value.getRootView().getWindowToken() != null))
    {
      int[] temp = new int[2];
      value.getRootView().getLocationOnScreen(temp);
      // distance by which the root view's bottom lies past the screen's bottom
      int offset = temp[1] + value.getRootView().getHeight() - this.activity.getWindowManager().getDefaultDisplay().getHeight();

      if (this.keepShowing)
      {
        // With keepShowing set, the number keys are refreshed before each show.
        this.popupWindow.refreshNumberKeys();
      }
      if (this.keyboardType == SIPKeyboardType.COMPLETE_KEYBOARD)
      {
        // The full keyboard is reset to mode 0 and relabeled every time it is shown.
        this.popupWindow.keyboardMode = 0;
        this.popupWindow.updateKeyLabels();
      }

      // With the root at screen y 0, root height 2000 and display height 1920, offset is 80 and is
      // passed as the y argument here.
      this.popupWindow.showAtLocation(value.getRootView(), 80, 0, offset);
    }
  }

  public final int getHeight()
  {
    return this.popupWindow.getHeight();
  }

  private boolean isKeepShowing()
  {
    return this.keepShowing;
  }

  public final void disableKeepShowing(boolean b)
  {
    // keepShowing and the view's shuffleNumbers are set together, and the number keys are redrawn
    // at once.
    this.keepShowing = false;

    this.popupWindow.shuffleNumbers = this.keepShowing;
    this.popupWindow.refreshNumberKeys();
  }

  private int getOutputValueType()
  {
    return this.outputValueType;
  }

  public final void setOutputValueType(int type)
  {
    this.outputValueType = type;
  }

  private int getMinLength()
  {
    return this.minLength;
  }

  public final void setMinLength(int type)
  {
    this.minLength = type;
  }

  private boolean isEncryptionEnabled()
  {
    return this.encryptionEnabled;
  }

  /**
   * Selects which layout createKeyBoardView builds; COMPLETE_KEYBOARD also gets the mode reset in
   * showAtView.
   */
  public static enum SIPKeyboardType
  {
    COMPLETE_KEYBOARD, 

    NUMBER_KEYBOARD;

    private static SIPKeyboardType[] copyValues()
    {
      // A clone, so callers cannot alter the array kept by the enum.
      return (SIPKeyboardType[])values().clone();
    }

    private static SIPKeyboardType parseType(String value)
    {
      // Enum.valueOf throws IllegalArgumentException for an unknown name and NullPointerException
      // for null.
      return (SIPKeyboardType)Enum.valueOf(SIPKeyboardType.class, value);
    }
  }
}
