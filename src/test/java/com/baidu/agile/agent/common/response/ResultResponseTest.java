/*
 * Checks the ResultResponse factory methods and the text of PosixException. The first test expects
 * success without a result to leave the result null, and fail to carry its message as the error.
 * The second expects PosixException to keep its POSIX error code and to name it in toString.
 */
package com.baidu.agile.agent.common.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.agile.agent.os.PosixException;

import org.jruby.ext.posix.POSIX;
import org.junit.Test;

/**
 * The agent's response and error rules.
 */
public class ResultResponseTest {

  @Test
  public void successCarriesTheResultAndFailTheError() {
    ResultResponse empty = ResultResponse.success();
    assertTrue(empty.isSuccess());
    // success() with no argument is still a success, with a null result.
    assertNull(empty.getResult());
    assertEquals("done", ResultResponse.success("done").getResult());
    ResultResponse fail = ResultResponse.fail("broken");
    assertFalse(fail.isSuccess());
    assertEquals("broken", fail.getError());
    assertNull(fail.getResult());
  }

  @Test
  public void posixExceptionNamesItsError() {
    PosixException e = new PosixException("no file", POSIX.ERRORS.ENOENT);
    assertEquals(POSIX.ERRORS.ENOENT, e.getErrorCode());
    // The error's name is appended after the message, giving "<class>: no file ENOENT".
    assertEquals(PosixException.class.getName() + ": no file ENOENT", e.toString());
  }
}
