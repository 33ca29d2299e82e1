/*
 * Builds a verified certificate path for a peer. It starts with the first certificate the peer
 * sent and keeps looking for the issuer of the last certificate in the result: first in the
 * TrustRootIndex, then among the peer certificates not yet used. The path ends when it reaches a
 * self-signed trusted certificate, or at the last trusted certificate if it can't be extended
 * further. With no trusted certificate, or after nine steps, it throws SSLPeerUnverifiedException.
 * equals and hashCode depend only on the index.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import n2.w_2;

/**
 * Orders a peer's certificate chain from the leaf up to a trusted root certificate.
 */
public final class PinningChainCleaner extends w_2 {
    /**
     * Index of trusted CA certificates used to find the issuer of a certificate.
     */
    public final TrustRootIndex trustRootIndex;

    public PinningChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public List<Certificate> b(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        // The chain is copied into a deque so that matched certificates can be removed without
        // changing the caller's list, and each peer certificate is used at most once.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        // The leaf always comes first. An empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // Prefer a trusted issuer; otherwise take the signing certificate from the peer's chain.
        followIssuerChain:
        for (int c = 0; c < 9; c++) {
            // Each step extends the path from its current end. Example: [leaf, intermediate] with
            // the root only in the index: step 0 finds the intermediate in the peer chain, step 1
            // gets the self-signed root from the index and returns [leaf, intermediate, root].
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCert = trustRootIndex.findIssuerCertificate(toVerify);
            if (trustedCert != null) {
                // A trusted certificate that is the leaf itself is not added a second time.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A self-signed trusted certificate is a root, so the path is complete.
                if (verifyIssuedBy(trustedCert, trustedCert)) {
                    return result;
                }
                // A trusted certificate that is not self-signed is treated as an intermediate, and
                // the next step looks for its issuer.
                foundTrustedCertificate = true;
                continue;
            }
            Iterator<Certificate> queueIterator = queue.iterator();
            while (queueIterator.hasNext()) {
                X509Certificate caCert = (X509Certificate) queueIterator.next();
                if (verifyIssuedBy(toVerify, caCert)) {
                    // Removing the match keeps a certificate from being used twice in the path.
                    queueIterator.remove();
                    result.add(caCert);
                    continue followIssuerChain;
                }
            }
            // A path that already reached a trusted certificate is returned as it stands.
            if (foundTrustedCertificate) {
                return result;
            }
            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed "
                    + toVerify);
        }

        // Reached only after nine steps, each of which appended a certificate.
        throw(new SSLPeerUnverifiedException(("Certificate chain too long: " + result)));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof PinningChainCleaner)
                && ((PinningChainCleaner) obj).trustRootIndex.equals(trustRootIndex);
    }

    @Override
    public int hashCode() {
        return trustRootIndex.hashCode();
    }

    /** Returns true if {@code toVerify} was issued by {@code caCert} and signed with its key. */
    public final boolean verifyIssuedBy(X509Certificate toVerify, X509Certificate caCert) {
        // The issuer name must equal the candidate's subject name before the signature is checked.
        if (!toVerify.getIssuerDN().equals(caCert.getSubjectDN())) {
            return false;
        }
        try {
            // Any signature or key failure raises a GeneralSecurityException, which counts as "not
            // issued by".
            toVerify.verify(caCert.getPublicKey());
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }
}
