/*
 * Reed-Solomon error correction over GaloisField.PDF417_GF. decode computes syndromes and stops
 * early if they are all zero. It then runs the extended Euclidean algorithm to get the error
 * locator and evaluator polynomials. It finds the locator's roots by trying every nonzero field
 * element, then gets the magnitudes from the Forney formula. Finally it subtracts each magnitude
 * from the received codewords in place. A ChecksumException is thrown when the locator cannot be
 * normalized, when its root count differs from its degree, or when a location falls outside the
 * array.
 */
package app.util;

import com.google.zxing.ChecksumException;

public final class ErrorCorrector {
    /**
     * All arithmetic, exp/log and inverses use this one field.
     */
    private final GaloisField field = GaloisField.PDF417_GF;

    // Corrects the received codewords in place and returns the number of corrected errors.
    public int decode(int[] received, int numECCodewords, int[] erasures) throws ChecksumException {
        FieldPolynomial poly = new FieldPolynomial(this.field, received);
        int[] syndromeCoefficients = new int[numECCodewords];
        boolean error = false;
        // Syndromes are stored highest power first: with numECCodewords 4, indices 0 to 3 hold the
        // received polynomial evaluated at exp(4), exp(3), exp(2) and exp(1).
        for (int i = numECCodewords; i > 0; i--) {
            int eval = poly.evaluateAt(this.field.exp(i));
            syndromeCoefficients[numECCodewords - i] = eval;
            if (eval != 0) {
                error = true;
            }
        }
        // All-zero syndromes mean the input is already a valid codeword, so nothing is changed.
        if (!error) {
            return 0;
        }
        FieldPolynomial knownErrors = this.field.getOne();
        if (erasures != null) {
            for (int erasure : erasures) {
                int b = this.field.exp((received.length - 1) - erasure);
                GaloisField gf = this.field;
                knownErrors = knownErrors.multiply(new FieldPolynomial(gf, new int[]{gf.subtract(0, b), 1}));
            }
        }
        // Divides x^numECCodewords by the syndrome polynomial; element 0 of the result is the
        // locator and element 1 is the evaluator.
        FieldPolynomial[] sigmaOmega = runEuclideanAlgorithm(this.field.buildMonomial(numECCodewords, 1), new FieldPolynomial(this.field, syndromeCoefficients), numECCodewords);
        int[] errorLocations = findErrorLocations(sigmaOmega[0]);
        int[] errorMagnitudes = findErrorMagnitudes(sigmaOmega[1], sigmaOmega[0], errorLocations);
        for (int i2 = 0; i2 < errorLocations.length; i2++) {
            // A location exp(k) marks the k-th codeword counted from the end, so with length 10
            // and k = 2 the index is 7.
            int position = (received.length - 1) - this.field.log(errorLocations[i2]);
            if (position >= 0) {
                received[position] = this.field.subtract(received[position], errorMagnitudes[i2]);
            } else {
                throw ChecksumException.getChecksumInstance();
            }
        }
        // The count equals the locator's degree, because findErrorLocations throws unless it found
        // that many roots.
        return errorLocations.length;
    }

    // Extended Euclidean algorithm yielding the error locator and error evaluator polynomials.
    private FieldPolynomial[] runEuclideanAlgorithm(FieldPolynomial a, FieldPolynomial b, int R) throws ChecksumException {
        // Swapping makes a the higher-degree polynomial, so it is the first dividend.
        if (a.getDegree() < b.getDegree()) {
            FieldPolynomial temp = a;
            a = b;
            b = temp;
        }
        FieldPolynomial rLast = b;
        FieldPolynomial r = a;
        FieldPolynomial tLast = this.field.getZero();
        FieldPolynomial t = this.field.getOne();
        while (true) {
            FieldPolynomial tLast2 = tLast;
            tLast = t;
            t = tLast2;
            FieldPolynomial temp2 = rLast;
            rLast = r;
            r = temp2;
            // Each pass first rotates the remainder and coefficient pairs, then stops once the
            // remainder degree falls below R / 2; for R = 4 that means degree 1 or less.
            if (r.getDegree() < R / 2) {
                break;
            }
            // A zero remainder cannot serve as a divisor.
            if (!r.isZero()) {
                FieldPolynomial q = this.field.getZero();
                int denominatorLeadingTerm = r.getCoefficient(r.getDegree());
                int dltInverse = this.field.inverse(denominatorLeadingTerm);
                // Long division: each step cancels rLast's leading term and adds the matching
                // monomial to the quotient q.
                while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                    int degreeDiff = rLast.getDegree() - r.getDegree();
                    int scale = this.field.multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                    q = q.add(this.field.buildMonomial(degreeDiff, scale));
                    rLast = rLast.subtract(r.multiplyByMonomial(degreeDiff, scale));
                }
                // The next coefficient polynomial is built from the quotient and the previous two
                // coefficient polynomials.
                t = q.multiply(tLast).subtract(t).negative();
            } else {
                throw ChecksumException.getChecksumInstance();
            }
        }
        // Scales both polynomials so the locator's constant term becomes 1; a zero constant term
        // cannot be scaled and is rejected.
        int sigmaTildeAtZero = tLast.getCoefficient(0);
        if (sigmaTildeAtZero != 0) {
            int inverse = this.field.inverse(sigmaTildeAtZero);
            return new FieldPolynomial[]{tLast.multiply(inverse), r.multiply(inverse)};
        }
        throw ChecksumException.getChecksumInstance();
    }

    private int[] findErrorLocations(FieldPolynomial errorLocator) throws ChecksumException {
        // A locator of degree d must have exactly d roots among the nonzero field elements; each
        // root's inverse is an error location.
        int numErrors = errorLocator.getDegree();
        int[] result = new int[numErrors];
        int e = 0;
        // The loop stops early once numErrors roots are found.
        for (int i = 1; i < this.field.getSize() && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = this.field.inverse(i);
                e++;
            }
        }
        if (e == numErrors) {
            return result;
        }
        throw ChecksumException.getChecksumInstance();
    }

    private int[] findErrorMagnitudes(FieldPolynomial errorEvaluator, FieldPolynomial errorLocator, int[] errorLocations) {
        int degree = errorLocator.getDegree();
        // Formal derivative: term i becomes i * c_i * x^(i-1), written highest degree first, so
        // index 0 holds the x^(degree-1) term.
        int[] coefficients = new int[degree];
        for (int i = 1; i <= degree; i++) {
            coefficients[degree - i] = this.field.multiply(i, errorLocator.getCoefficient(i));
        }
        FieldPolynomial derivative = new FieldPolynomial(this.field, coefficients);
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i2 = 0; i2 < s; i2++) {
            int xiInverse = this.field.inverse(errorLocations[i2]);
            // Forney formula: the magnitude is -evaluator(X^-1) / derivative(X^-1) for each
            // location X.
            result[i2] = this.field.multiply(this.field.subtract(0, errorEvaluator.evaluateAt(xiInverse)), this.field.inverse(derivative.evaluateAt(xiInverse)));
        }
        return result;
    }
}
