/*
 * Single access point to the server: the first ApplicationAccessMgr found by ServiceLoader is
 * loaded once, when the class initializes, and is returned to every caller whatever dialog info is
 * given. With no provider, class initialization fails.
 */
package obvatia.proxy;

import obvatia.bl.applicationaccess.*;

import java.util.*;

public class ProxyAppServer {

  private static final ProxyAppServer INSTANCE = new ProxyAppServer();
  private final ApplicationAccessMgr applicationAccessMgr =
      ServiceLoader.load(ApplicationAccessMgr.class).findFirst().orElseThrow();

  public static ProxyAppServer getInstance() { return INSTANCE; }
  public ApplicationAccessMgr getApplicationAccessMgr(DTODialogInfo dialogInfo) { return applicationAccessMgr; }
}
