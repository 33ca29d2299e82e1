/*
 * Maps a certificate to the trusted certificate that signed it, and returns null when there is
 * none. One subclass calls a caller-supplied method on an X509TrustManager through reflection and
 * takes the certificate from the TrustAnchor it returns. The other looks in a fixed set of CA
 * certificates grouped by subject name and checks the signature. PinningChainCleaner asks the
 * index for each link in the path. Both subclasses base equals and hashCode on their own state, so
 * cleaners built on equal indexes compare equal.
 */
package app.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

/** Finds the trusted certificate that issued a given certificate. */
public abstract class TrustRootIndex {

  /**
   * Finds the trusted certificate that issued {@code cert}.
   * @param cert the certificate whose issuer is looked up
   * @return the trusted issuer certificate, or null if none was found
   *
   * */
  public abstract X509Certificate findIssuerCertificate(X509Certificate cert);

  /**
   * Looks up the trust anchor by invoking the given method on the trust manager through reflection.
   */
  public static final class TrustManagerRootIndex extends TrustRootIndex {
    public final X509TrustManager trustManager;
    public final Method findTrustAnchor;

    public TrustManagerRootIndex(X509TrustManager trustManager, Method findTrustAnchor) {
      this.findTrustAnchor = findTrustAnchor;
      this.trustManager = trustManager;
    }

    @Override
    public X509Certificate findIssuerCertificate(X509Certificate cert) {
      try {
        // The method is called with the certificate as its only argument. It must return a
        // TrustAnchor or null; anything else causes a ClassCastException.
        TrustAnchor trustAnchor = (TrustAnchor) findTrustAnchor.invoke(trustManager, cert);
        return trustAnchor != null ? trustAnchor.getTrustedCert() : null;
      } catch (IllegalAccessException e) {
        // An access failure becomes an AssertionError rather than null, so it is not read as "no
        // trusted issuer".
        throw new AssertionError();
      } catch (InvocationTargetException e) {
        // An exception thrown inside the invoked method is treated as no trusted issuer.
        return null;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof TrustManagerRootIndex)) {
        return false;
      }
      TrustManagerRootIndex that = (TrustManagerRootIndex) obj;
      return this.trustManager.equals(that.trustManager)
          && this.findTrustAnchor.equals(that.findTrustAnchor);
    }

    @Override
    public int hashCode() {
      // Combines both fields, matching the fields that equals compares.
      return trustManager.hashCode() + 31 * findTrustAnchor.hashCode();
    }
  }

  /** Indexes the given CA certificates by their subject. */
  public static final class BasicTrustRootIndex extends TrustRootIndex {
    /**
     * The insertion-ordered map and sets make lookups try candidates in the order the certificates
     * were given.
     */
    public final Map<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
      for (X509Certificate caCert : caCerts) {
        X500Principal subject = caCert.getSubjectX500Principal();
        // Several CA certificates can share a subject name, for example with different keys, so
        // each subject maps to a set.
        Set<X509Certificate> subjectCaCerts = map.get(subject);
        if (subjectCaCerts == null) {
          subjectCaCerts = new LinkedHashSet<>(1);
          map.put(subject, subjectCaCerts);
        }
        // A certificate passed twice is kept once, because the set collapses equal entries.
        subjectCaCerts.add(caCert);
      }
    }

    @Override
    public X509Certificate findIssuerCertificate(X509Certificate cert) {
      X500Principal issuer = cert.getIssuerX500Principal();
      // The index is keyed by subject, so looking up the certificate's issuer name yields the
      // candidate signers.
      Set<X509Certificate> subjectCaCerts = map.get(issuer);
      if (subjectCaCerts == null) return null;

      for (X509Certificate caCert : subjectCaCerts) {
        PublicKey publicKey = caCert.getPublicKey();
        try {
          // The first candidate whose key verifies the signature is returned. Any failure moves on
          // to the next candidate.
          cert.verify(publicKey);
          return caCert;
        } catch (Exception ignored) {
        }
      }

      // Either no candidate shares the issuer name or none of their keys verified the signature.
      return null;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      // Two indexes are equal when they hold the same certificates under the same subjects.
      return obj instanceof BasicTrustRootIndex
          && ((BasicTrustRootIndex) obj).map.equals(this.map);
    }

    @Override
    public int hashCode() {
      return map.hashCode();
    }
  }
}
