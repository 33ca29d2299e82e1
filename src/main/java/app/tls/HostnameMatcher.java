package app.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

import app.util.Patterns;
import v.b;

public final class HostnameMatcher implements HostnameVerifier {
  public static final HostnameMatcher INSTANCE = new HostnameMatcher();

  /**
   * Returns all IP address and DNS subject alternative names of {@code certificate} (if any).
   */
  public static List<String> getSubjectAltNames(X509Certificate certificate) {
    // In X.509 GeneralName, type 7 is iPAddress and type 2 is dNSName. IP names come first in the
    // result.
    List<String> altIpaNames = getSubjectAltNamesOfType(certificate, 7);
    List<String> altDnsNames = getSubjectAltNamesOfType(certificate, 2);
    int size = altIpaNames.size() + altDnsNames.size();
    List<String> result = new ArrayList<>(size);
    result.addAll(altIpaNames);
    result.addAll(altDnsNames);
    return result;
  }

  /**
   * A parse failure or an absent extension gives an empty list, which callers treat as having no
   * names.
   */
  public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    List<String> result = new ArrayList<>();

    try {
      Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }

      for (Object subjectAltNameObj : subjectAltNames) {
        List<?> subjectAltNameList = (List<?>) subjectAltNameObj;
        // Each entry is [type, value]; shorter or null entries are skipped.
        if (subjectAltNameList == null || subjectAltNameList.size() < 2) {
          continue;
        }

        Integer altNameType = (Integer) subjectAltNameList.get(0);
        if (altNameType != null && altNameType == type) {
          // Filtering on type comes before this cast, because only some name types are given as
          // Strings.
          String altName = (String) subjectAltNameList.get(1);
          if (altName != null) {
            result.add(altName);
          }
        }
      }
      return result;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }


  /**
   * Checks an IP address against the IP address subject alternative names, and a host name
   * against the DNS subject alternative names. The first CN of the subject is only used when
   * the certificate has no DNS subject alternative names.
   */
  public boolean matchesCertificate(String hostname, X509Certificate cert) {
    // An IP address is compared exactly, ignoring case, against iPAddress names only; the CN is
    // never used.
    if (Patterns.VERIFY_AS_IP_ADDRESS.matcher(hostname).matches()) {
      List<String> subjectAlts = getSubjectAltNamesOfType(cert, 7);
      for (int i = 0, size = subjectAlts.size(); i < size; i++) {
        if (hostname.equalsIgnoreCase(subjectAlts.get(i))) {
          return true;
        }
      }
      return false;
    } else {
      // Locale.US keeps lowercasing independent of the device locale, such as Turkish dotted and
      // dotless i.
      hostname = hostname.toLowerCase(Locale.US);
      // Contains a flag signaling whether at least one subjectAltName of type dNSName was seen,
      // thus influencing the way the subject CN should be treated.
      boolean subjectAltNamePresent = false;
      List<String> subjectAlts = getSubjectAltNamesOfType(cert, 2);
      for (int i = 0, size = subjectAlts.size(); i < size; i++) {
        subjectAltNamePresent = true;
        String value = subjectAlts.get(i);
        if (matchesHostname(hostname, value)) {
          return true;
        }
      }

      // The CN is a fallback only when there are no dNSName entries at all, not when some exist
      // and none match.
      if (!subjectAltNamePresent) {
        String subjectCN = null;
        X500Principal principal = cert.getSubjectX500Principal();
        b dnParser = new b(principal);
        // Reset the parser and walk the attributes of the DN until the first CN.
        dnParser.b = 0;
        dnParser.c = 0;
        dnParser.d = 0;
        dnParser.e = 0;
        dnParser.g = ((String) dnParser.f).toCharArray();
        String attribute = dnParser.g();
        while (attribute != null) {
          if (dnParser.b == dnParser.a) {
            break;
          }
          String value;
          switch (((char[]) dnParser.g)[dnParser.b]) {
            case '"':
              value = dnParser.h();
              break;
            case '#':
              value = dnParser.e();
              break;
            case '+':
            case ',':
            case ';':
              value = "";
              break;
            default:
              value = dnParser.a();
          }

          if ("cn".equalsIgnoreCase(attribute)) {
            subjectCN = value;
            break;
          }

          if (dnParser.b >= dnParser.a) {
            break;
          }
          char[] chars = (char[]) dnParser.g;
          if (chars[dnParser.b] == ','
              || chars[dnParser.b] == ';'
              || chars[dnParser.b] == '+') {
            dnParser.b++;
          } else {
            throw new IllegalStateException("Malformed DN: " + dnParser.f);
          }
          attribute = dnParser.g();
          if (attribute == null) {
            throw new IllegalStateException("Malformed DN: " + dnParser.f);
          }
        }
        // Only the first CN in the DN is tried.
        if (subjectCN != null) {
          return matchesHostname(hostname, subjectCN);
        }
      }
      return false;
    }
  }

  @Override public boolean verify(String hostname, SSLSession session) {
    try {
      Certificate[] certificates = session.getPeerCertificates();
      // Only the first (leaf) certificate is checked. Any SSLException, including an unverified
      // peer, means no match.
      return matchesCertificate(hostname, (X509Certificate) certificates[0]);
    } catch (SSLException e) {
      return false;
    }
  }

  /**
   * The host must already be lowercase; only the pattern is lowercased here.
   */
  public boolean matchesHostname(String host, String pattern) {
    // Check if the host name is valid.
    if (host == null || host.length() == 0 || host.startsWith(".") || host.endsWith("..")) return false;
    // Check if the pattern is valid.
    if (pattern == null || pattern.length() == 0 || pattern.startsWith(".") || pattern.endsWith("..")) return false;

    // Normalize Host Name and Pattern by turning them absolute.
    if (!host.endsWith(".")) host += '.';
    // With both absolute, "example.com" and "example.com." compare equal.
    if (!pattern.endsWith(".")) pattern += '.';

    // Only a single wildcard, as the whole leftmost label, is accepted.
    pattern = pattern.toLowerCase(Locale.US);
    if (!pattern.contains("*")) {
      // If hosts matches pattern then check is OK
      return host.equals(pattern);
    } else if (pattern.startsWith("*.") && pattern.indexOf('*', 1) == -1) {
      // A host shorter than the pattern cannot match, so "example.com." (12 chars) fails
      // "*.example.com." (14 chars) and the wildcard never matches the bare domain.
      if (host.length() < pattern.length()) return false;
      // "*." alone would otherwise match every single-label host.
      if("*.".equals(pattern)) return false;
      // if the end of the host does not match the pattern then there is no match
      String pattern_file = pattern.substring(1);
      if (!host.endsWith(pattern_file)) return false;
      // the wildcard must not cover more than one label of the host
      int leader = host.length() - pattern_file.length();
      // Example: "a.example.com." against suffix ".example.com." leaves "a" with no dot, so it
      // matches. "b.a.example.com." leaves "b.a", which has a dot, so it fails.
      if (leader > 0 && host.lastIndexOf('.', leader -1) != -1) return false;
      return true;
    } else {
      return false;
    }
  }
}
